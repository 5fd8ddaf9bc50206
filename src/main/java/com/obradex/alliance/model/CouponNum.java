/*
 * Holds two int counts, Allnum and Currentnum, both starting at zero; the setters store any value
 * without checks.
 */
package com.obradex.alliance.model;

public class CouponNum {
    int Allnum;
    int Currentnum=0;

    public int getAllnum() {
        return Allnum;
    }

    public void setAllnum(int allnum) {
        Allnum = allnum;
    }

    public int getCurrentnum() {
        return Currentnum;
    }

    public void setCurrentnum(int currentnum) {
        Currentnum = currentnum;
    }
}
