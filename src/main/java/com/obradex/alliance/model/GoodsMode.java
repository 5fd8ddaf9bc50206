/*
 * Holds one goods option as a plain serializable bean. Each private field is read and written only
 * through its own getter and setter, with no checks, derived values or links between fields.
 * Number fields start at zero and object fields at null, except type, which starts as "moren". The
 * two shipping amounts are BigDecimal, while most other values, including astrictMinno, are kept
 * as text.
 */
package com.obradex.alliance.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable so instances can pass through Java object streams. Every field is a
 * String, int or BigDecimal, and each of these types serializes.
 */
public class GoodsMode implements Serializable {
    private int id;
    private String temp1, temp5, temp2;
    /**
     * type is the only field given a starting value. getType returns "moren" until setType
     * replaces it, and returns null only if null is passed in.
     */
    private String source, type = "moren",remark;
    private String dictId;
    private String info;
    /**
     * These fields start with an upper-case letter, so their setters assign them without this. The
     * lower-case parameter names do not shadow them.
     */
    private String Infourl, Must, Imgurl, Mustwords, PayInfo;
    /**
     * astrictMaxno is an int that defaults to 0, while astrictMinno below is a String that
     * defaults to null. Comparing the two needs the text parsed first.
     */
    private int astrictMaxno;
    private String astrictMinno;
    private int couponStepNum;//优惠阶梯价格
    /**
     * Both shipping amounts stay null until set, so callers must null-check them before arithmetic
     * or compareTo.
     */
    private BigDecimal expressFree;
    private BigDecimal expressFreeAmount;

    public int getCouponStepNum() {
        return couponStepNum;
    }

    public void setCouponStepNum(int couponStepNum) {
        this.couponStepNum = couponStepNum;
    }

    public BigDecimal getExpressFree() {
        return expressFree;
    }

    public void setExpressFree(BigDecimal expressFree) {
        this.expressFree = expressFree;
    }

    public BigDecimal getExpressFreeAmount() {
        return expressFreeAmount;
    }

    public void setExpressFreeAmount(BigDecimal expressFreeAmount) {
        this.expressFreeAmount = expressFreeAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTemp5() {
        return temp5;
    }

    public void setTemp5(String temp5) {
        this.temp5 = temp5;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(String payInfo) {
        PayInfo = payInfo;
    }

    public int getAstrictMaxno() {
        return astrictMaxno;
    }

    public void setAstrictMaxno(int astrictMaxno) {
        this.astrictMaxno = astrictMaxno;
    }

    public String getAstrictMinno() {
        return astrictMinno;
    }

    public void setAstrictMinno(String astrictMinno) {
        this.astrictMinno = astrictMinno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getTemp2() {
        return temp2;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }

    public String getInfourl() {
        return Infourl;
    }

    public void setInfourl(String infourl) {
        Infourl = infourl;
    }

    public String getMust() {
        return Must;
    }

    public void setMust(String must) {
        Must = must;
    }

    public String getImgurl() {
        return Imgurl;
    }

    public void setImgurl(String imgurl) {
        Imgurl = imgurl;
    }

    public String getMustwords() {
        return Mustwords;
    }

    public void setMustwords(String mustwords) {
        Mustwords = mustwords;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTemp1() {
        return temp1;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }
}
