/*
 * Receives cart results: goods loaded, one row's count and price changed, a row selected, and
 * goods removed. Each has a matching failure call that carries a message.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.ShopGoods;

import java.math.BigDecimal;
import java.util.List;

/**
 * Callback for the cart: load, change count, select and remove goods.
 */
public interface IShopCartView {

    void getGoodsSuccess(List<ShopGoods> goodsList);

    void getGoodsFailed(String msg);

    void upDateGoodsSuccess(String msg, int num, BigDecimal price, int position);

    void upDateGoodsFailed(String msg);

    void selectGoodsSuccess(String msg, boolean select, int position);

    void selectFailed(String msg);

    void removeGoodsSuccess(String msg);

    void removeFailed(String msg);
}
