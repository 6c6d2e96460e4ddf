/*
 * Carries the current and replacement passwords side by side; unlike ChangePasswodRequestBean, no
 * tel or code is included.
 */
package com.galtalor.bean.request;

public class PasswordModifyRequesBean extends BaseRequestBean {

    public PasswordModifyRequesBean(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    private String oldPassword;
    private String newPassword;
}
