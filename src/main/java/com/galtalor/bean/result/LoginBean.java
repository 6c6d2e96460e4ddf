/*
 * Stores the logged-in user's token and phone number as a greenDAO entity, one row per saved login
 * in the local database. With generateConstructors = false, the class keeps only its implicit
 * no-arg constructor.
 */
package com.galtalor.bean.result;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录用户信息（存入数据库）
 */
@Entity(generateConstructors = false)
public class LoginBean {

    /**
     * Boxed Long so that a new, unsaved object can hold null and let the database assign the
     * autoincremented key on insert.
     */
    @Id(autoincrement = true)
    private Long id;// 数据库主键
    private String token;
    private String tel;

    /**
     * The output includes the full token and phone values.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "id=" + id +
                ", token='" + token + '\'' +
                ", tel='" + tel + '\'' +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
