/*
 * One order line in the form sent to the server: ids, several type and source Strings, a count and
 * two BigDecimal prices. unitPrice and amount are both plain stored fields, so this class never
 * checks that amount equals unitPrice times count. For count 2 at unitPrice 49.90, amount has to
 * be set to 99.80 by whoever builds the line.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;

/** One order line as sent to the server. */
public class PayGoods {
    /**
     * id and goodsId are separate ints, and each reads 0 when never set.
     */
    private int id;
    private int goodsId;
    private String machineType;
    private String goodsType;
    private String machine;
    private String source;
    /**
     * Primitive int with no range check, so zero or negative values are stored as given.
     */
    private int count;
    private BigDecimal unitPrice;
    private BigDecimal amount;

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

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getMachine() {
        return machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
}
