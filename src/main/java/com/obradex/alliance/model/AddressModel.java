/*
 * Plain data holder for an address record: operator, phone, address, id, flag, status and temp1,
 * each a String with a getter and setter and no validation.
 */
package com.obradex.alliance.model;

public class AddressModel {

    private String flag;
    private String takeOperator;
    private String takePhone;
    private String id;
    private String takeAddress;
    private String status;

    public String getTemp1() {
        return temp1;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    /**
     * Declared after its accessors, which is legal because Java resolves fields regardless of
     * declaration order. Like every field here, it stays null until set.
     */
    private String temp1;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTakeOperator() {
        return takeOperator;
    }

    public void setTakeOperator(String takeOperator) {
        this.takeOperator = takeOperator;
    }

    public String getTakePhone() {
        return takePhone;
    }

    public void setTakePhone(String takePhone) {
        this.takePhone = takePhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
