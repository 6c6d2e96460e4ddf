package com.galtalor.bean.request;

public class RegisterRequesBean extends BaseRequestBean {

    /**
     * @param name 姓名
     * @param sex 性别 1.男 2女
     * @param tel 电话号码
     * @param code 验证码
     * @param password 密码
     */
    public RegisterRequesBean(String name, String sex, String tel, String code, String password) {
        this.name = name;
        // sex is a String here, while the address beans use an int.
        this.sex = sex;
        this.tel = tel;
        this.code = code;
        this.password = password;
    }

    private String name;
    private String sex;
    private String tel;
    private String code;
    private String password;
    /**
     * openid stays "0" unless setOpenid is called, because the constructor never assigns it.
     */
    private String openid = "0";

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
