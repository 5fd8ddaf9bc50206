/*
 * Holds one subordinate's display name and customer number as plain strings, both null until set;
 * nothing here validates or links them.
 */
package com.obradex.alliance.model;

/** A subordinate ally that can receive machines. */
public class XiaJiModle {
    private String customerName;
    private String customerNo;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }
}
