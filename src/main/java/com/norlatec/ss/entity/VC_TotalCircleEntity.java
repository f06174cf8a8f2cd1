/*
 * Groups one circle post from the API with the user who made it, the post's id and content, and a
 * list of resource URLs. Only getters are declared, so nothing in the class sets these values.
 */
package com.norlatec.ss.entity;

import java.util.List;

/**
 * One circle post as the API gives it: its user, the post and its resources.
 */
public class VC_TotalCircleEntity {
    private VC_UserEntity userVo;
    private CircleVo circleVo;
    /**
     * Holds the post's resources, each carrying only a URL. There may be any number of them.
     */
    private List<CircleResourceVo> circleResourceVos;

    public VC_UserEntity getUserVo() {
        return userVo;
    }

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public List<CircleResourceVo> getCircleResourceVos() {
        return circleResourceVos;
    }

    /**
     * The post itself: its numeric id and its text content.
     */
    public static class CircleVo {
        private long id;
        private String content;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }

    public static class CircleResourceVo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
