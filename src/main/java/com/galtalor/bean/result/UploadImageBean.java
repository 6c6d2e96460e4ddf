/*
 * Result of an image upload: the status code to test before use and the addresses of the stored
 * images, which stay null if not set.
 */
package com.galtalor.bean.result;

import java.util.List;

/**
 * 图片上传结果（3000：成功）
 */
public class UploadImageBean {

    private int code;
    private List<String> urls;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
