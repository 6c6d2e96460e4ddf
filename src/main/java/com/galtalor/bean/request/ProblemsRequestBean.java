package com.galtalor.bean.request;

public class ProblemsRequestBean extends BaseRequestBean {
    /**
     * @param name     模糊搜索
     * @param isHot     是否热门 0:否，1是
     * @param pageSize 热门传5
     */
    public ProblemsRequestBean(String name, int isHot, int pageSize) {
        this.name = name;
        this.isHot = isHot;
        // pageSize is stored unchecked, and the constructor doc expects 5 for hot queries.
        this.pageSize = pageSize;
    }

    private String name;
    private int isHot;
    private int pageSize;
}
