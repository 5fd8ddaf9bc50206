/*
 * Holds one page of notices as a flat list. Each notice has text fields, a url and a boolean
 * isJumpPage flag.
 */
package com.obradex.alliance.model;

import java.util.List;

/** One page of notices. */
public class InfoModelList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * The field is spelled centent, and its accessors follow that spelling, so readers use
         * getCentent and setCentent.
         */
        private String centent;
        private String createTime;
        /**
         * Because the boolean field is named isJumpPage, its accessors are isIsJumpPage and
         * setIsJumpPage. Bean-property tools derive the property name from these accessors, so
         * renaming them changes that name. Being a primitive, it reads false when never set.
         */
        private boolean isJumpPage;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCentent() {
            return centent;
        }

        public void setCentent(String centent) {
            this.centent = centent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isIsJumpPage() {
            return isJumpPage;
        }

        public void setIsJumpPage(boolean isJumpPage) {
            this.isJumpPage = isJumpPage;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
