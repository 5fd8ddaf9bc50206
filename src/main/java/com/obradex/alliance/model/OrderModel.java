/*
 * Holds one order of the order list: header data, detail lines, delivery, payment and bank-account
 * text, and several BigDecimal amounts. Only the first six fields and show have setters. The
 * fields from takeOperator on are getter-only, so they stay null unless something fills them
 * without setters.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;
import java.util.List;

/** One order of the order list; show is the list row's expanded state. */
public class OrderModel {
    private String orderNo;
    private String createTime;
    private String machineNo;
    /**
     * The order amount. Nothing here relates it to realityAmount, voucherAmount, expressAmount or
     * profitAmount, so any sum among them comes from the server unchecked.
     */
    private BigDecimal amount;
    private String orderStatus;
    /**
     * Detail lines are held by reference, so editing the list returned by getOrderDetailList
     * changes this order.
     */
    private List<Been> orderDetailList;
    /**
     * Starts false, so a freshly built order shows collapsed until setShow(true) is called.
     */
    private boolean show;
    /**
     * From here on every field has only a getter, so none of these values can be set through this
     * class's methods.
     */
    private String takeOperator;
    private String takePhone;
    private String takeAddress;
    private String payType;
    private String payTypeName;
    private String expressType;
    private String expressNo;
    private String expressName;
    private String bankName;
    private String bankAccountNo;
    private String bankAccountName;
    /**
     * The four amounts here are independent BigDecimals, and each is null when absent, so
     * arithmetic on them needs a null check first.
     */
    private BigDecimal realityAmount;
    private BigDecimal voucherAmount;
    private BigDecimal expressAmount;
    private BigDecimal profitAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<Been> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<Been> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTakeOperator() {
        return takeOperator;
    }

    public String getTakePhone() {
        return takePhone;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getExpressType() {
        return expressType;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public BigDecimal getRealityAmount() {
        return realityAmount;
    }

    public BigDecimal getVoucherAmount() {
        return voucherAmount;
    }

    public BigDecimal getExpressAmount() {
        return expressAmount;
    }

    public BigDecimal getProfitAmount() {
        return profitAmount;
    }

    /**
     * One detail line with an image url, text, unit price and count. No line total is stored, so a
     * total is unitPrice times count, for example 12.50 × 3 = 37.50, worked out by the reader.
     */
    public static class Been {
        private String url;
        private String info;
        private BigDecimal unitPrice;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int count;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public BigDecimal getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
