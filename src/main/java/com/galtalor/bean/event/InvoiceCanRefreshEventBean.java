/*
 * Single-boolean event; setRefresh can change the flag after construction, so every holder of the
 * same instance reads the latest value.
 */
package com.galtalor.bean.event;

public class InvoiceCanRefreshEventBean {
    /*我的发票能否刷新*/
    private boolean isRefresh;

    public InvoiceCanRefreshEventBean(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
