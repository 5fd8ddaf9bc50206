/*
 * Holds one Serializable record of twelve String fields and one Object field, activateSnCount,
 * with plain getters and setters and no checks. All fields stay null until set. Because
 * activateSnCount is typed Object, serializing works only if the value placed there is
 * serializable.
 */
package com.obradex.alliance.model;

import java.io.Serializable;

public class DiaoBoModle  implements Serializable {


    private String MachineNo;

    /**
     * Kept as a String, so any ordering or comparison by time works on the text unless it is
     * parsed first.
     */
    private String CreateTime;

    private String TakeOper;

    private String OrderNo;

    private String PayStatus;

    private String Info;

    private String TakePhone;

    private String CustomerNo;

    private String TakeAddress;

    private String Refree;

    /**
     * A single String rather than a collection; no parsing is done here.
     */
    private String SnNos;

    /**
     * Typed Object rather than a number, so a reader must check its runtime type before treating
     * it as a count.
     */
    private Object activateSnCount;

    /**
     * A lower-case id, unlike the capitalised fields above; its accessors are getId and setId.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getActivateSnCount() {
        return activateSnCount;
    }

    public void setActivateSnCount(Object activateSnCount) {
        this.activateSnCount = activateSnCount;
    }

    public String getTakeAddress() {
        return TakeAddress;
    }

    public void setTakeAddress(String TakeAddress) {
        this.TakeAddress = TakeAddress;
    }

    public String getRefree() {
        return Refree;
    }

    public void setRefree(String Refree) {
        this.Refree = Refree;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String PayStatus) {
        this.PayStatus = PayStatus;
    }

    public String getSnNos() {
        return SnNos;
    }

    public void setSnNos(String SnNos) {
        this.SnNos = SnNos;
    }

    public String getTakePhone() {
        return TakePhone;
    }

    public void setTakePhone(String TakePhone) {
        this.TakePhone = TakePhone;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getMachineNo() {
        return MachineNo;
    }

    public void setMachineNo(String MachineNo) {
        this.MachineNo = MachineNo;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String CustomerNo) {
        this.CustomerNo = CustomerNo;
    }

    public String getTakeOper() {
        return TakeOper;
    }

    public void setTakeOper(String TakeOper) {
        this.TakeOper = TakeOper;
    }
}
