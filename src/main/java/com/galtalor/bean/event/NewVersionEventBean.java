/*
 * Event with one boolean telling receivers whether a newer app version is available.
 */
package com.galtalor.bean.event;

public class NewVersionEventBean {

    /*是否有新版本*/
    private boolean isUpdate;

    public NewVersionEventBean(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
