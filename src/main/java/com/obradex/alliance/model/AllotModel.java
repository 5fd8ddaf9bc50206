/*
 * Carries a take address, phone and operator as three String properties that start null. Unlike
 * AddressModel, it has no id, flag or status.
 */
package com.obradex.alliance.model;

public class AllotModel {

    private String takeaddress;
    private String takephone;
    private String takeoper;

    public String getTakeaddress() {
        return takeaddress;
    }

    public void setTakeaddress(String takeaddress) {
        this.takeaddress = takeaddress;
    }

    public String getTakephone() {
        return takephone;
    }

    public void setTakephone(String takephone) {
        this.takephone = takephone;
    }

    public String getTakeoper() {
        return takeoper;
    }

    public void setTakeoper(String takeoper) {
        this.takeoper = takeoper;
    }
}
