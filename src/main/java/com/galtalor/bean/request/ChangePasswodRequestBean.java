/*
 * Carries tel, code and new password together; the constructor is the only place any of them is
 * set.
 */
package com.galtalor.bean.request;

/**
 * @Description: 修改密码
 */
public class ChangePasswodRequestBean extends BaseRequestBean {
    public ChangePasswodRequestBean(String tel, String code, String password) {
        this.tel = tel;
        this.code = code;
        this.password = password;
    }

    private String tel;
    private String code;
    private String password;
}
