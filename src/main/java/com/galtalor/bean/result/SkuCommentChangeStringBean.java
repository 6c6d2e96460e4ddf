/*
 * Response wrapper for one page of SKU comments: a result code, a description, a total count and
 * this page's items. Each nested item holds the commenter's name and avatar, the anonymity choice,
 * the rating grade, the creation time, the text and any reply.
 */
package com.galtalor.bean.result;

import java.util.List;

/**
 * 评论列表
 */
public class SkuCommentChangeStringBean {

    private int result;
    private String desc;
    /**
     * Held apart from the data list, so it can exceed the number of items in this response.
     */
    private int totalRecord;
    /**
     * Left null unless set, unlike the cart bean's lists, so check before iterating.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userName;
        private String avatar_url;
        /**
         * Uses 1 for no and 2 for yes rather than 0 and 1, so a plain nonzero test would treat
         * every set value as anonymous.
         */
        private int isAnonymous;// 1：否 2：是
        private int type;// 1：好评 2：中评 3：差评
        /**
         * A long timestamp; its unit and epoch are not fixed by this class.
         */
        private long creatTime;
        private String content;
        /**
         * Only 2 is documented, as replied; the reply text itself sits in reply.
         */
        private int is_reply;// 2：已回复
        private String reply;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(int isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(long creatTime) {
            this.creatTime = creatTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_reply() {
            return is_reply;
        }

        public void setIs_reply(int is_reply) {
            this.is_reply = is_reply;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }
    }
}
