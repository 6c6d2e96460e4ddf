/*
 * Every subclass inherits three fixed default strings, plus a signData that stays null until
 * setSignData is called.
 */
package com.galtalor.bean.request;

/**
 * 请求公共参数（与RxModel.getMap一致），signData为SignUtils生成的验签
 */
public class BaseRequestBean {

    private String encodingType = "1";
    private String origin = "7";
    private String signType = "1";
    private String signData;

    public void setSignData(String signData) {
        this.signData = signData;
    }
}
