/*
 * Holds one page of push messages as a flat list. title, text, createTime and readStatus have
 * setters, while url and id are getter-only, so those two are filled only without setters.
 */
package com.obradex.alliance.model;

import java.util.List;

/** One page of push messages. */
public class PushNotice {
    /**
     * Null until setData is called, and held by reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String text;
        private String createTime;
        /**
         * A String rather than a boolean, so read or unread is whatever text the sender used. No
         * values are defined here.
         */
        private String readStatus;
        private String url;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }
    }
}
