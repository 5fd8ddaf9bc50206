/*
 * Holds the POS dashboard figures: two daily series of the same item type and three BigDecimal
 * totals. Each daily item keeps day, amount and count as Strings, so charting or summing them
 * needs parsing outside this class. A non-numeric value fails there, not here.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;
import java.util.List;

/** POS dashboard figures with the daily amounts and counts. */
public class PayMent {
    /**
     * Both daily lists use DailyMachineinfoallyBean, so an entry in either list has the same three
     * fields.
     */
    private List<DailyMachineinfoallyBean> dailyPayAmount;
    private List<DailyMachineinfoallyBean> dailyMachineinfoally;
    private BigDecimal monthOfPayRewardAmount;
    private BigDecimal payAmount;
    /**
     * A count held as BigDecimal. BigDecimal.equals also compares scale, so 5 and 5.0 are unequal
     * under equals but equal under compareTo.
     */
    private BigDecimal newCustomerCount;

    public List<DailyMachineinfoallyBean> getDailyPayAmount() {
        return dailyPayAmount;
    }

    public void setDailyPayAmount(List<DailyMachineinfoallyBean> dailyPayAmount) {
        this.dailyPayAmount = dailyPayAmount;
    }

    public List<DailyMachineinfoallyBean> getDailyMachineinfoally() {
        return dailyMachineinfoally;
    }

    public void setDailyMachineinfoally(List<DailyMachineinfoallyBean> dailyMachineinfoally) {
        this.dailyMachineinfoally = dailyMachineinfoally;
    }

    public BigDecimal getMonthOfPayRewardAmount() {
        return monthOfPayRewardAmount;
    }

    public void setMonthOfPayRewardAmount(BigDecimal monthOfPayRewardAmount) {
        this.monthOfPayRewardAmount = monthOfPayRewardAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getNewCustomerCount() {
        return newCustomerCount;
    }

    public void setNewCustomerCount(BigDecimal newCustomerCount) {
        this.newCustomerCount = newCustomerCount;
    }

    /**
     * Each of the three text fields has a plain setter, and there is no validation.
     */
    public static class DailyMachineinfoallyBean {
        private String day;
        private String amount;
        private String count;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
