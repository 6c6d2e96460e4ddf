/*
 * Sends an adcode with source, which stays 3 because nothing assigns it.
 */
package com.galtalor.bean.request;

public class WndRequestBean {
    public WndRequestBean(String adcode) {
        this.adcode = adcode;
    }
    /**
     * source : 3
     * adcode :
     */
    private int source = 3;
    private String adcode;
}
