/*
 * Response wrapper for a list of linked items: a status code, a message, one link for showing
 * more, and the items, each with a name, image, target link, price text and unit.
 */
package com.galtalor.bean.result;

import java.util.List;

/**
 * 万能盾（code 100：成功）
 */
public class WndBean {

    /**
     * Success is signalled by 100 here, unlike the 3000 of the upload bean, so each response type
     * needs its own success check.
     */
    private int code;
    private String msg;
    private String all_url;// 更多链接
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAll_url() {
        return all_url;
    }

    public void setAll_url(String all_url) {
        this.all_url = all_url;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String img;
        private String url;
        /**
         * Held as a String, not a number, so it must be parsed before any arithmetic and may fail
         * to parse.
         */
        private String coefficient;// 价格
        /**
         * Also text, so it can be shown beside coefficient without conversion.
         */
        private String activity_price;// 活动价格
        private String unit;// 单位

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCoefficient() {
            return coefficient;
        }

        public void setCoefficient(String coefficient) {
            this.coefficient = coefficient;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
