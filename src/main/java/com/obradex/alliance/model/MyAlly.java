/*
 * One ally record with getters only and no setters, so its fields can only be filled by something
 * that writes fields directly.
 */
package com.obradex.alliance.model;

/** One ally of the user's ally list. */
public class MyAlly {
    private String customerName;
    private String phone;
    private String createTime;

    public String getCustomerName() {
        return customerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }
}
