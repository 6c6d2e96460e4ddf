/*
 * Carries the profile shown in the user's personal centre: name, sex, age, avatar link and phone,
 * all as strings, in one Serializable object.
 */
package com.galtalor.bean.result;

import java.io.Serializable;

/**
 * 用户个人中心
 */
public class InfoBean implements Serializable {

    private String name;
    /**
     * Held as a string code, so compare it with "1" or "2" rather than with numbers. MyAddressBean
     * keeps the same code as an int.
     */
    private String sex;// 1：男 2：女
    private String age;
    private String avatarUrl;
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
