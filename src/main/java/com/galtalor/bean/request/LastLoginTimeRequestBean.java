/*
 * Request body whose sole field is the adcode passed at construction.
 */
package com.galtalor.bean.request;

public class LastLoginTimeRequestBean extends BaseRequestBean {

    public LastLoginTimeRequestBean(String adcode) {
        this.adcode = adcode;
    }

    private String adcode;
}
