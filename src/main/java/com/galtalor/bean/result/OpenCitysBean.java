/*
 * Models the opened-area tree three levels deep: this class is a province, its children are
 * cities, and each city's children are districts that carry an area code. Each level nests the
 * next as a static inner type. Walking from a province to a district code takes two list lookups,
 * for example getChildrenList().get(0).getChildrenList().get(0).getAdcode(). The list at any level
 * can be null, so the walk checks each one.
 */
package com.galtalor.bean.result;

import java.util.List;

/**
 * 开通城市（省）
 */
public class OpenCitysBean {

    private long id;
    private String fullName;
    private List<ChildrenListBeanX> childrenList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public List<ChildrenListBeanX> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ChildrenListBeanX> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * 市
     */
    public static class ChildrenListBeanX {

        private long id;
        private String fullName;
        /**
         * Districts of this city; null until set.
         */
        private List<ChildrenListBean> childrenList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public List<ChildrenListBean> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<ChildrenListBean> childrenList) {
            this.childrenList = childrenList;
        }

        /**
         * 区
         */
        public static class ChildrenListBean {

            private long id;
            private String fullName;
            /**
             * Only the district level carries an area code, while provinces and cities are
             * identified just by id and name.
             */
            private String adcode;// 区域编码

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getAdcode() {
                return adcode;
            }

            public void setAdcode(String adcode) {
                this.adcode = adcode;
            }
        }
    }
}
