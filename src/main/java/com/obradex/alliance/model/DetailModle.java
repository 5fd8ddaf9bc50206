/*
 * Holds one reward detail record, made Serializable, with a long id, BigDecimal money fields, a
 * source string and many fields typed Object. The Object fields keep whatever value was assigned,
 * so callers must check the runtime type before use. Serializing an instance works only when each
 * such value is itself serializable. No BigDecimal here has a default, so each getter returns null
 * until its setter is called.
 */
package com.obradex.alliance.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class DetailModle implements Serializable {
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long rewardId;
    /**
     * Capitalised field names do not set bean property names, which come from the accessors; for
     * example, getDealAmt gives the property dealAmt.
     */
    private BigDecimal DealAmt;
    /**
     * Declared as Object, so a number, string or any other value is stored as given.
     */
    private Object SnMachineType;
    private Object RewardType;
    private Object SellerName;
    private Object PayTime;
    private BigDecimal RewardAmt;
    private Object SnNo;
    private Object CardType;
    private Object PayWay;
    private BigDecimal PayAmt;
    private BigDecimal RewardRate;
    private Object bankName;
    private Object applyName;
    private String source;
    /**
     * Three per-channel amounts, each set on its own; nothing here keeps them in step with PayAmt
     * or DealAmt.
     */
    private BigDecimal otherAmount;
    private BigDecimal alipayAmount;
    private BigDecimal weixinAmount;

    public long getRewardId() {
        return rewardId;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    public BigDecimal getWeixinAmount() {
        return weixinAmount;
    }

    public void setWeixinAmount(BigDecimal weixinAmount) {
        this.weixinAmount = weixinAmount;
    }

    public BigDecimal getAlipayAmount() {
        return alipayAmount;
    }

    public void setAlipayAmount(BigDecimal alipayAmount) {
        this.alipayAmount = alipayAmount;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Object getApplyName() {
        return applyName;
    }

    public void setApplyName(Object applyName) {
        this.applyName = applyName;
    }

    public Object getBankName() {
        return bankName;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public BigDecimal getRewardRate() {
        return RewardRate;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter.
     */
    public void setRewardRate(BigDecimal RewardRate) {
        this.RewardRate = RewardRate;
    }

    public BigDecimal getPayAmt() {
        return PayAmt;
    }

    public void setPayAmt(BigDecimal PayAmt) {
        this.PayAmt = PayAmt;
    }

    public Object getPayWay() {
        return PayWay;
    }

    public void setPayWay(Object PayWay) {
        this.PayWay = PayWay;
    }

    public Object getCardType() {
        return CardType;
    }

    public void setCardType(Object CardType) {
        this.CardType = CardType;
    }

    public Object getSnNo() {
        return SnNo;
    }

    public void setSnNo(Object SnNo) {
        this.SnNo = SnNo;
    }

    public BigDecimal getRewardAmt() {
        return RewardAmt;
    }

    public void setRewardAmt(BigDecimal RewardAmt) {
        this.RewardAmt = RewardAmt;
    }

    public Object getPayTime() {
        return PayTime;
    }

    public void setPayTime(Object PayTime) {
        this.PayTime = PayTime;
    }

    public Object getSellerName() {
        return SellerName;
    }

    public void setSellerName(Object SellerName) {
        this.SellerName = SellerName;
    }

    public Object getRewardType() {
        return RewardType;
    }

    public void setRewardType(Object RewardType) {
        this.RewardType = RewardType;
    }

    public Object getSnMachineType() {
        return SnMachineType;
    }

    public void setSnMachineType(Object SnMachineType) {
        this.SnMachineType = SnMachineType;
    }

    public BigDecimal getDealAmt() {
        return DealAmt;
    }

    public void setDealAmt(BigDecimal DealAmt) {
        this.DealAmt = DealAmt;
    }
}
