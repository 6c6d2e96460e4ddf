/*
 * Carries an address id and a 0/1 default flag, both set only by the constructor.
 */
package com.galtalor.bean.request;

public class AddressDefaultRequestBean extends BaseRequestBean {

    public AddressDefaultRequestBean(int isDefault, long id) {
        this.isDefault = isDefault;
        this.id = id;
    }

    private int isDefault;//是否默认地址 0：否，1：是
    private long id;
}
