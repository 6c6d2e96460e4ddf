/*
 * Write-only request body that takes its common fields from BaseRequestBean. Each setter fills one
 * field, and any field never set stays null.
 */
package com.galtalor.bean.request;

/**
 * 修改个人信息
 */
public class AmendUserRequesBean extends BaseRequestBean {

    private String name;
    private String sex;
    private String age;
    private String avatarUrl;

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
