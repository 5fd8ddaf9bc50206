/*
 * Callbacks for loading goods, pricing the payment and the express fee, and placing an order, with
 * three order successes that differ by payment result type; each failure passes a message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.Goods;
import com.obradex.alliance.model.Result;
import com.obradex.alliance.model.ResultMode;
import com.obradex.alliance.model.ResultOrderMode;

import java.math.BigDecimal;

public interface ICreateOrderView {


    void getGoodsSuccess(Goods model);

    void getGoodsFailed(String mess);

    /**
     * Passes the amount due with the openFlag given to getActualPayAmount.
     */
    void getGoodsMoneySuccess(BigDecimal money, boolean openFlag);

    void getGoodsMoneyFailed(String mess);

    /**
     * Carries no payload, unlike the three payment-specific variants below, which take
     * ResultOrderMode, Result and ResultMode in turn.
     */
    void orderSuccess();

    void orderFailed(String mess);

    //微信下单
    void orderWeiXinSuccess(ResultOrderMode result);

    //支付宝下单
    void orderZhiFuBaoSuccess(Result result);

    //转账下单
    void orderZhuanZhangSuccess(ResultMode result);

    void expressSuccess(BigDecimal expressFee);

    void expressFailed(String message);
}
