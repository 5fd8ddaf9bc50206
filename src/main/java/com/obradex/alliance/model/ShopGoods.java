/*
 * Holds one cart line: ids, type and source Strings, two image fields, quantity limits, prices and
 * two view flags. Every value goes in through a plain setter with no checks. count is not held
 * between minNo and maxNo, and amount is not derived from unitPrice and count, so any such rule
 * lives outside this class.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;

/** A cart line; delete is the row's mark in delete mode. */
public class ShopGoods {
    /**
     * id and goodsId are separate ints, and both read 0 when never set.
     */
    private int id;
    private int goodsId;
    /**
     * This String is the same kind of key that GoodsMain.couponConf uses for coupons per goods
     * dictId, so it can look up a line's coupons there.
     */
    private String dictId;
    private String machineType;
    private String type;
    private String goodsType;
    private String source;
    private String info;
    /**
     * imgurl and imgUrl are two separate fields that differ only in case, each with its own getter
     * and setter. Setting one leaves the other unchanged.
     */
    private String imgurl;
    private String imgUrl;
    private String temp5;
    private String goodsStatus;
    /**
     * No range check is made: for minNo 1 and maxNo 5, setCount(7) still stores 7.
     */
    private int count;
    private int maxNo;
    private int minNo;
    private BigDecimal unitPrice;
    /**
     * Not recalculated when count or unitPrice change. If count goes from 2 to 3 at unitPrice
     * 10.00, amount still holds whatever was last set, such as 20.00.
     */
    private BigDecimal amount;
    /**
     * Both flags are primitive booleans that default to false, so a new line starts unselected and
     * unmarked.
     */
    private boolean selectFlag;
    private boolean delete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTemp5() {
        return temp5;
    }

    public void setTemp5(String temp5) {
        this.temp5 = temp5;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxNo() {
        return maxNo;
    }

    public void setMaxNo(int maxNo) {
        this.maxNo = maxNo;
    }

    public int getMinNo() {
        return minNo;
    }

    public void setMinNo(int minNo) {
        this.minNo = minNo;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
