/*
 * Wraps the list of reasons a user can pick when cancelling an order, each with an id, a display
 * text, an identifier value and a locally kept selected flag.
 */
package com.galtalor.bean.result;

import java.util.List;

/**
 * 订单取消原因
 */
public class OrderCancelReasonBean {

    /**
     * Null until set, because no empty list is created here.
     */
    private List<ReasonListBean> reasonList;

    public List<ReasonListBean> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<ReasonListBean> reasonList) {
        this.reasonList = reasonList;
    }

    public static class ReasonListBean {

        private long id;
        private String dataName;// 原因
        private String dataValue;// 原因标识
        /**
         * Client-only state that starts false and changes through setSelect. Nothing here clears
         * the flags on other entries, so a single choice has to be enforced by the caller.
         */
        private boolean isSelect;// 是否选中（本地）

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDataName() {
            return dataName;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public String getDataValue() {
            return dataValue;
        }

        public void setDataValue(String dataValue) {
            this.dataValue = dataValue;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
