/*
 * Holds four counts and a list of CouponModle items. The counts default to 0 and are set one by
 * one, so nothing keeps them in line with each other or with the list size.
 */
package com.obradex.alliance.model;

import java.util.List;

public class Voucher {
    private int expiredMapCount;
    private int allCashCouponMapCount;
    private int notUsedMapCount;

    private int usedMapCount;
    /**
     * Null until setItems runs. The getter returns the stored list itself, so changes made through
     * it reach every holder of this Voucher.
     */
    private List<CouponModle> items;

    public int getExpiredMapCount() {
        return expiredMapCount;
    }

    public void setExpiredMapCount(int expiredMapCount) {
        this.expiredMapCount = expiredMapCount;
    }

    public int getAllCashCouponMapCount() {
        return allCashCouponMapCount;
    }

    public void setAllCashCouponMapCount(int allCashCouponMapCount) {
        this.allCashCouponMapCount = allCashCouponMapCount;
    }

    public int getNotUsedMapCount() {
        return notUsedMapCount;
    }

    public void setNotUsedMapCount(int notUsedMapCount) {
        this.notUsedMapCount = notUsedMapCount;
    }

    public int getUsedMapCount() {
        return usedMapCount;
    }

    public void setUsedMapCount(int usedMapCount) {
        this.usedMapCount = usedMapCount;
    }

    public List<CouponModle> getItems() {
        return items;
    }

    public void setItems(List<CouponModle> items) {
        this.items = items;
    }
}
