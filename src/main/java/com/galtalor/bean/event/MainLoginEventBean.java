/*
 * Event with one boolean telling receivers whether the stored login information should be
 * reloaded; it holds no other data.
 */
package com.galtalor.bean.event;

/*刷新登陆Bean信息*/
public class MainLoginEventBean {
    private boolean isRefreshLoginBean;

    public MainLoginEventBean(boolean isRefreshLoginBean) {
        this.isRefreshLoginBean = isRefreshLoginBean;
    }

    public boolean isRefreshLoginBean() {
        return isRefreshLoginBean;
    }

    public void setRefreshLoginBean(boolean refreshLoginBean) {
        isRefreshLoginBean = refreshLoginBean;
    }
}
