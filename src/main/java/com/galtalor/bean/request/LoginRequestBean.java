package com.galtalor.bean.request;

public class LoginRequestBean extends BaseRequestBean {

    /**
     * @param tel
     * @param password
     * @param pushCode  推送code
     */
    public LoginRequestBean(String tel, String password, String pushCode) {
        // This password form leaves code, imei, refereeCode, udid and the WeChat fields null.
        this.tel = tel;
        this.password = password;
        this.pushCode = pushCode;
    }

    /**
     * @param tel
     * @param code
     * @param imei
     * @param pushCode   推送code
     * @param refereeCode
     */
    public LoginRequestBean(String tel, String code, String imei, String pushCode, String refereeCode) {
        // This form sends code instead of password, which stays null, as do udid and the WeChat
        // fields.
        this.tel = tel;
        this.code = code;
        this.imei = imei;
        this.pushCode = pushCode;
        this.refereeCode = refereeCode;
    }

    private String tel;// 手机号
    private String password;// 密码
    private String udid;// 设备号
    private String pushCode;// 推送token

    private String openid;// 微信参数
    private String name;// 微信参数
    private String sex;// 微信参数
    private String avatarUrl;// 微信参数
    private String code;

    private String refereeCode;
    private String imei;
}
