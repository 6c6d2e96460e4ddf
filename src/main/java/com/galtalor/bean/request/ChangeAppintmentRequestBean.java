/*
 * Pairs a record id with a new appointed time; both are longs set only by the constructor.
 */
package com.galtalor.bean.request;

public class ChangeAppintmentRequestBean extends BaseRequestBean {

    public ChangeAppintmentRequestBean(long id, long appointedTime) {
        this.id = id;
        this.appointedTime = appointedTime;
    }

    private long id;
    private long appointedTime;
}
