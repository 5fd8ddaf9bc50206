/*
 * Models a message posted from a web page through a JS bridge: action, func and tag are three
 * plain strings, and data carries the payload as one DataBeanX. The payload nests a list of Been
 * images and two lists of RightBean entries, right and center, each RightBean holding its own
 * small DataBean with a fun string. Every reference field starts null and save starts false, so a
 * field never set reads as null, or as false for save.
 */
package com.obradex.alliance.model;

import java.io.Serializable;
import java.util.List;

/** A message the web page posts through the JS bridge. */
public class WebPostMessage {
    private String action;
    private String func;
    private String tag;
    /**
     * The whole payload; WebPostMessage itself is not Serializable, so only this part can go
     * through Java serialization, for example into a Bundle.
     */
    private DataBeanX data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Serializable, and so is every nested type it holds (RightBean, its DataBean, Been); Java
     * serialization needs that, and the list objects assigned must also be serializable types such
     * as ArrayList, or writing fails with NotSerializableException.
     */
    public static class DataBeanX implements Serializable {
        private String url;
        private String title;
        private String content;
        private String describe;
        private String iconUrl;
        private String taskAlias;
        private String productId;
        /**
         * The count is text, not a number; callers parse it and must handle null or non-numeric
         * input.
         */
        private String count;
        private String responseInfo;
        /**
         * Colours arrive as strings; nothing here parses or validates them.
         */
        private String bgColor;
        private String titleColor;
        /**
         * A primitive boolean: unset means false, and an unset value cannot be told apart from an
         * explicit false.
         */
        private boolean save;
        /**
         * The list is typed with the outer class Been, not a type nested in DataBeanX.
         */
        private List<Been> images;
        /**
         * right and center share RightBean, so each entry in either list has a title, icon, tag
         * and a DataBean.
         */
        private List<RightBean> right;
        /**
         * Independent of right; either list can be null or empty on its own.
         */
        private List<RightBean> center;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getTaskAlias() {
            return taskAlias;
        }

        public void setTaskAlias(String taskAlias) {
            this.taskAlias = taskAlias;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getResponseInfo() {
            return responseInfo;
        }

        public void setResponseInfo(String responseInfo) {
            this.responseInfo = responseInfo;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public boolean isSave() {
            return save;
        }

        public void setSave(boolean save) {
            this.save = save;
        }

        public List<Been> getImages() {
            return images;
        }

        public void setImages(List<Been> images) {
            this.images = images;
        }

        public List<RightBean> getRight() {
            return right;
        }

        public void setRight(List<RightBean> right) {
            this.right = right;
        }

        public List<RightBean> getCenter() {
            return center;
        }

        public void setCenter(List<RightBean> center) {
            this.center = center;
        }

        /**
         * One entry of the right or center list; Serializable so the enclosing payload can be
         * serialized with it.
         */
        public static class RightBean implements Serializable {
            private String title;
            private String icon;
            private String tag;
            /**
             * Each entry carries its own nested data with one string, fun, and it is null unless
             * set.
             */
            private DataBean data;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            /**
             * Serializable for the same reason as RightBean: it sits inside the serialized
             * payload.
             */
            public static class DataBean implements Serializable {
                private String fun;

                public String getFun() {
                    return fun;
                }

                public void setFun(String fun) {
                    this.fun = fun;
                }
            }
        }
    }

    /** One image of a preview. */
    public static class Been implements Serializable {
        /**
         * url and desc are both plain strings; Serializable because DataBeanX holds a list of
         * these.
         */
        private String url;
        private String desc;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
