/*
 * Plain holder for an id, a name and a list of ServiceIDBean entries, read and written only
 * through its getters and setters.
 */
package com.galtalor.bean;

import com.galtalor.bean.result.ServiceIDBean;

import java.util.List;

public class ServiceBean {

    private long id;
    private String TwoName;
    /**
     * Stays null until setServiceIDBeanList is called, so callers that iterate it must check
     * first.
     */
    private List<ServiceIDBean> serviceIDBeanList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTwoName() {
        return TwoName;
    }

    public void setTwoName(String TwoName) {
        this.TwoName = TwoName;
    }

    public List<ServiceIDBean> getServiceIDBeanList() {
        return serviceIDBeanList;
    }

    public void setServiceIDBeanList(List<ServiceIDBean> serviceIDBeanList) {
        this.serviceIDBeanList = serviceIDBeanList;
    }
}
