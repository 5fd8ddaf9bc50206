/*
 * Carries two monthly BigDecimal amounts through plain accessors, with no logic between them.
 * Despite the zero values in the sample comment, both fields start as null, so readers must check
 * them before arithmetic.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;

public class HomeProfit {

    /**
     * month0fRongbiAmount : 0.00
     * monthOfRewardAmount : 0.00
     */

    private BigDecimal month0fRongbiAmount;
    private BigDecimal monthOfRewardAmount;

    public BigDecimal getMonth0fRongbiAmount() {
        return month0fRongbiAmount;
    }

    public void setMonth0fRongbiAmount(BigDecimal month0fRongbiAmount) {
        this.month0fRongbiAmount = month0fRongbiAmount;
    }

    public BigDecimal getMonthOfRewardAmount() {
        return monthOfRewardAmount;
    }

    public void setMonthOfRewardAmount(BigDecimal monthOfRewardAmount) {
        this.monthOfRewardAmount = monthOfRewardAmount;
    }
}
