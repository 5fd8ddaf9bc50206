/*
 * Carries the server's order total and the priced goods lines. totalAmount is stored on its own
 * and is not computed from the lines here, so both are read as given.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;
import java.util.List;

/** Goods of an order as the server prices them. */
public class Goods {
    private BigDecimal totalAmount;
    private List<ShopGoods> goodsList;

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ShopGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ShopGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
