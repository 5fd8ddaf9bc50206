/*
 * Holds one coupon-selection response: a list of coupons and a nested set of rule tables.
 * CheckBeen holds two ConfBeen tables, each mapping a string key to an ItemBeen rule, whose amount
 * and type parts are value-and-description pairs. Each coupon carries a selectable flag, true by
 * default, and an error message field, both changeable through setters.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** Coupons usable for an order, with the rules that limit them. */
public class Coupon {
    private List<Been> dataList;
    /**
     * Despite the name this is not a Map but a CheckBeen, whose two tables hold the maps.
     */
    private CheckBeen voucherConfMap;

    public List<Been> getDataList() {
        return dataList;
    }

    public void setDataList(List<Been> dataList) {
        this.dataList = dataList;
    }

    public CheckBeen getVoucherConfMap() {
        return voucherConfMap;
    }

    public void setVoucherConfMap(CheckBeen voucherConfMap) {
        this.voucherConfMap = voucherConfMap;
    }

    /** One usable coupon; stays selectable until a rule check fails. */
    public static class Been {
        /**
         * No setter exists, so code can read the id but not assign it.
         */
        private int id;
        private String source;
        /**
         * Compare amounts with compareTo, not equals: 50.0 and 50.00 are unequal under equals
         * because their scales differ.
         */
        private BigDecimal payamt;
        private String temp1;
        private String errorMes;
        /**
         * Every coupon starts selectable; only setSelectAbile(false) marks it otherwise.
         */
        private boolean selectAbile = true;

        public int getId() {
            return id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public BigDecimal getPayamt() {
            return payamt;
        }

        public void setPayamt(BigDecimal payamt) {
            this.payamt = payamt;
        }

        public String getTemp1() {
            return temp1;
        }

        public void setTemp1(String temp1) {
            this.temp1 = temp1;
        }

        public String getErrorMes() {
            return errorMes;
        }

        public void setErrorMes(String errorMes) {
            this.errorMes = errorMes;
        }

        public boolean isSelectAbile() {
            return selectAbile;
        }

        public void setSelectAbile(boolean selectAbile) {
            this.selectAbile = selectAbile;
        }
    }

    /** Rule tables for "activate" coupons and for the others. */
    public static class CheckBeen {
        /**
         * Both tables share the ConfBeen shape, and each stays null until set.
         */
        private ConfBeen activate;
        private ConfBeen point;

        public ConfBeen getActivate() {
            return activate;
        }

        public void setActivate(ConfBeen activate) {
            this.activate = activate;
        }

        public ConfBeen getPoint() {
            return point;
        }

        public void setPoint(ConfBeen point) {
            this.point = point;
        }
    }

    /** Rules keyed by coupon amount. */
    public static class ConfBeen {
        /**
         * Keys are plain strings, so a lookup must match the stored text exactly: "50" and "50.00"
         * are different keys, and BigDecimal.toString keeps the scale.
         */
        private Map<String, ItemBeen> item;

        public Map<String, ItemBeen> getItem() {
            return item;
        }

        public void setItem(Map<String, ItemBeen> item) {
            this.item = item;
        }
    }

    /**
     * One rule entry: an int count, an amount pair and two type pairs.
     */
    public static class ItemBeen {
        /**
         * A primitive, so it reads 0 when never set, never null.
         */
        private int count;
        private AmountBeen amount;
        private TypeBeen type;
        private TypeBeen goodsType;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public AmountBeen getAmount() {
            return amount;
        }

        public void setAmount(AmountBeen amount) {
            this.amount = amount;
        }

        public TypeBeen getType() {
            return type;
        }

        public void setType(TypeBeen type) {
            this.type = type;
        }

        public TypeBeen getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(TypeBeen goodsType) {
            this.goodsType = goodsType;
        }
    }

    /**
     * A decimal value paired with its display text.
     */
    public static class AmountBeen {
        private BigDecimal value;
        private String desc;

        public BigDecimal getValue() {
            return value;
        }

        public void setValue(BigDecimal value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Same value-and-description shape as AmountBeen, but the value is a string.
     */
    public static class TypeBeen {
        private String value;
        private String desc;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
