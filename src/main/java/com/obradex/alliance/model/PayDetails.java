package com.obradex.alliance.model;

import java.math.BigDecimal;
import java.util.List;

/** Payment details of the pay-details screen: the total paid with income and one item per payment. */
public class PayDetails {
    /**
     * Getters only, so the fields stay null unless filled by reflection. Nothing checks total
     * against the sum of the list amounts.
     */
    private BigDecimal total;
    private List<ItemBean> list;

    public BigDecimal getTotal() {
        return total;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public static class ItemBean {
        private String title;
        private BigDecimal amount;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
