/*
 * Holds one page of exchange coupons with four counters: all, unused, used and expired. The
 * counters are separate fields set independently of the list, so they are not derived from
 * dataList and may count more coupons than this page holds.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;
import java.util.List;

/** One page of exchange coupons with the counts per state. */
public class DuiHuan {
    /**
     * Primitive ints read 0 when never set, so a missing count shows as zero, not null.
     */
    private int allCount;
    private int unUsedCount;
    private int usedCount;
    private int expiredCount;
    /**
     * Only this page's coupons, so its size need not match any of the counters.
     */
    private List<DataListBean> dataList;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getUnUsedCount() {
        return unUsedCount;
    }

    public void setUnUsedCount(int unUsedCount) {
        this.unUsedCount = unUsedCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public int getExpiredCount() {
        return expiredCount;
    }

    public void setExpiredCount(int expiredCount) {
        this.expiredCount = expiredCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One coupon. expireTime and status are kept as raw Strings, so any date parsing or status
     * matching happens outside this class.
     */
    public static class DataListBean {
        private String no;
        private String expireTime;
        /**
         * BigDecimal keeps the value exact, so 10.50 stays 10.50 with no floating-point rounding.
         * It is null when never set.
         */
        private BigDecimal amount;
        private String typeDesc;
        private String status;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
