/*
 * Holds an API user's id, nick, sex, age, birth, constellation, city and face. Only getters are
 * declared, so nothing in the class sets these values.
 */
package com.norlatec.ss.entity;

/**
 * A user as the API gives it.
 */
public class VC_UserEntity {
    private long userId;
    private String nick;
    /**
     * sex is kept as a byte, so it reads as a small integer code rather than text.
     */
    private byte sex;
    private int age;
    private long birth;
    private String constellation;
    private String city;
    private String face;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public byte getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public long getBirth() {
        return birth;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCity() {
        return city;
    }

    public String getFace() {
        return face;
    }
}
