/*
 * Holds credit card offers behind one data level, so callers reach the cards through
 * getData().getItems(). Each card is a set of plain text fields with no logic, and nothing here
 * checks or converts them.
 */
package com.obradex.alliance.model;

import java.util.List;

/** Credit cards on offer. */
public class CreditList {
    /**
     * Null until setData is called, and getData returns it as is, so a caller has to check for
     * null before reaching the items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps only the item list, adding one level between the outer holder and the cards.
     */
    public static class DataBean {
        /**
         * Stored and returned by reference, so changes made through the list returned by getItems
         * show up in this holder too.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One card offer. Every field is a String, ids included, so ids compare as text, not as
         * numbers.
         */
        public static class ItemsBean {
            private String id;
            private String bankId;
            private String name;
            private String icon;
            private String advantage;
            private String applyUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBankId() {
                return bankId;
            }

            public void setBankId(String bankId) {
                this.bankId = bankId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getAdvantage() {
                return advantage;
            }

            public void setAdvantage(String advantage) {
                this.advantage = advantage;
            }

            public String getApplyUrl() {
                return applyUrl;
            }

            public void setApplyUrl(String applyUrl) {
                this.applyUrl = applyUrl;
            }
        }
    }
}
