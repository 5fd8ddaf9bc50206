/*
 * Holds one page of handover records as a list of ItemsBean, each a flat set of strings for two
 * real names, the merchant and a creation time. Nothing here checks or converts values; the list
 * and every field stay null until set.
 */
package com.obradex.alliance.model;

import java.util.List;

/** One page of merchant handovers. */
public class TurnOver {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String oriRealName;
        private String desRealName;
        private String merchantName;
        private String merchantNo;
        /**
         * Kept as raw text; no date parsing happens here, so its format is whatever the setter
         * received.
         */
        private String createTime;

        public String getOriRealName() {
            return oriRealName;
        }

        public void setOriRealName(String oriRealName) {
            this.oriRealName = oriRealName;
        }

        public String getDesRealName() {
            return desRealName;
        }

        public void setDesRealName(String desRealName) {
            this.desRealName = desRealName;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
