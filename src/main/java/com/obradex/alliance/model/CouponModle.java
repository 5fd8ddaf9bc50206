/*
 * Carries one wallet voucher as plain fields; being Serializable, it can travel in an Intent or
 * Bundle between screens.
 */
package com.obradex.alliance.model;

import java.io.Serializable;
import java.math.BigDecimal;

/** One voucher of the coupon wallet. */
public class CouponModle implements Serializable {
    /**
     * Every field is a String or BigDecimal, both Serializable, so the whole object serializes.
     */
    private String orderNo;
    private String temp1;
    /**
     * A BigDecimal, so amounts keep exact decimal digits; compare with compareTo, since equals
     * also compares scale.
     */
    private BigDecimal payamt;
    private String scope;
    private String rewardType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTemp1() {
        return temp1;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    public BigDecimal getPayamt() {
        return payamt;
    }

    public void setPayamt(BigDecimal payamt) {
        this.payamt = payamt;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
