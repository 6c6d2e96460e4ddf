/*
 * Request body holding only the id of the address to delete, fixed at construction.
 */
package com.galtalor.bean.request;

/**
 * 删除客户地址
 */
public class AddressDelRequesBean extends BaseRequestBean {

    /**
     * @param id 地址ID
     */
    public AddressDelRequesBean(long id) {
        this.id = id;
    }

    private long id;
}
