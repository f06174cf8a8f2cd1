package com.norlatec.ss.entity;

import java.util.List;

/**
 * The API's answer: a code (1000 on success), a message and the items.
 */
public class VC_BaseEntity<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
