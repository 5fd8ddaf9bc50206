/*
 * Holds house listings behind one data level, reached through getData().getItems(). Every listing
 * field, price included, is a String, so sorting or arithmetic on price needs parsing outside this
 * class.
 */
package com.obradex.alliance.model;

import java.util.List;

/** Houses on offer. */
public class House {
    /**
     * Null until setData is called, so check it before reaching the items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored and returned by reference, with no copying.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One listing. tags is a single String rather than a list, so splitting it into separate
         * tags is left to the reader.
         */
        public static class ItemsBean {
            private String id;
            private String title;
            /**
             * Kept as text, so it is passed on as received and never validated here.
             */
            private String price;
            private String location;
            private String thumbnail;
            private String tags;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }
        }
    }
}
