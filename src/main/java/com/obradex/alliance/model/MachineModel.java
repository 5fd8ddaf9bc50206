/*
 * Describes one machine record with sale, activation, payment and fee values, plus a nested list
 * of info and reward pairs held in Been. All values are plain text except select, a boolean, and
 * process, the Been list. The accessors only store and return fields, so any parsing of amounts,
 * rates or times falls to callers. Both the outer type and Been are Serializable, so a whole
 * record, including its process list, can pass through Java object streams when the list
 * implementation is serializable.
 */
package com.obradex.alliance.model;

import java.io.Serializable;
import java.util.List;

public class MachineModel implements Serializable {
    //pos信息
    private String monthPayAmount;
    private String amount;
    /**
     * snNo and sn_no are two independent fields, each with its own accessors. Setting one leaves
     * the other unchanged, so callers must read whichever one was filled.
     */
    private String snNo;
    private String machinePicUrl;
    private String sn_no;
    private String sellerPerson;
    private String seller_name;
    private String seller_time;
    private String qpos_activate_time;
    private String qpos_activate_award_end_time;
    /**
     * process starts as null, and setProcess stores the given list itself, so later edits to that
     * list show up in this record.
     */
    private List<Been> process;
    private String pay_sum;
    /**
     * select defaults to false and is not derived from any other field. It changes only through
     * setSelect.
     */
    private boolean select;
    private String rate;
    private String fee;

    public String getMonthPayAmount() {
        return monthPayAmount;
    }

    public void setMonthPayAmount(String monthPayAmount) {
        this.monthPayAmount = monthPayAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public String getMachinePicUrl() {
        return machinePicUrl;
    }

    public void setMachinePicUrl(String machinePicUrl) {
        this.machinePicUrl = machinePicUrl;
    }

    public String getQpos_activate_award_end_time() {
        return qpos_activate_award_end_time;
    }

    public void setQpos_activate_award_end_time(String qpos_activate_award_end_time) {
        this.qpos_activate_award_end_time = qpos_activate_award_end_time;
    }


    public List<Been> getProcess() {
        return process;
    }

    public void setProcess(List<Been> process) {
        this.process = process;
    }

    public String getSellerPerson() {
        return sellerPerson;
    }

    public void setSellerPerson(String sellerPerson) {
        this.sellerPerson = sellerPerson;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSn_no() {
        return sn_no;
    }

    public void setSn_no(String sn_no) {
        this.sn_no = sn_no;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_time() {
        return seller_time;
    }

    public void setSeller_time(String seller_time) {
        this.seller_time = seller_time;
    }

    public String getQpos_activate_time() {
        return qpos_activate_time;
    }

    public void setQpos_activate_time(String qpos_activate_time) {
        this.qpos_activate_time = qpos_activate_time;
    }

    public String getPay_sum() {
        return pay_sum;
    }

    public void setPay_sum(String pay_sum) {
        this.pay_sum = pay_sum;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Static nested, so Been instances need no enclosing MachineModel. It implements Serializable
     * so the process list can serialize together with its owner.
     */
    public static class Been implements Serializable {

        private String info;
        private String reward;

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
