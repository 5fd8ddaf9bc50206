/*
 * Holds one page of merchants as a single items list. It has no extra data level, unlike the
 * credit card and house holders.
 */
package com.obradex.alliance.model;

import java.util.List;

/** One page of receive-bar merchants. */
public class ReceiveBar {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One merchant. id and no are separate String fields, so they compare as text.
     */
    public static class ItemsBean {
        private String id;
        private String name;
        private String no;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}
