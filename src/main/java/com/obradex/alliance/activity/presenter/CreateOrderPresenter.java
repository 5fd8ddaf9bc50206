/*
 * Offers the checkout requests: loading the confirmed goods, asking the server for the amount due
 * and the express fee, and placing either a normal order or a coupon-exchange order. Amounts are
 * computed on the server and returned as BigDecimal, not worked out here. Placing a normal order
 * branches on payType to choose which result model to decode and which view callback to fire. The
 * presenter keeps no state between calls, so each request carries everything it needs.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ICreateOrderView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.Goods;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.Result;
import com.obradex.alliance.model.ResultMode;
import com.obradex.alliance.model.ResultOrderMode;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Checkout: confirmed goods, amount due, express fee, placing an order and a coupon-exchange order.
 */
public class CreateOrderPresenter extends BasePresenter {

    /**
     * Pay-type keys (PayStyleModle.order_key) whose order answer starts an app payment.
     */
    private static final String WEIXIN = "SDK_PAY";
    /**
     * Compared with equals, so a pay type matches only on the exact, case-sensitive key.
     */
    private static final String ZHIFUBAO = "ALI_PAY";

    private final ICreateOrderView view;

    public CreateOrderPresenter(ICreateOrderView view) {
        this.view = view;
    }

    /**
     * goods is sent as one pre-built string, and the answer is decoded as a single Goods object.
     */
    public void getGoodsData(String goods) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods", goods);
        post(ServerUrls.orderGoods, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.getGoodsSuccess(bean(model, Goods.class));
            }

            @Override
            public void failed(String mess) {
                view.getGoodsFailed(mess);
            }
        });
    }

    /**
     * openFlag is not sent. The callback closes over it and hands it back with the amount, so the
     * view knows which state it asked in.
     */
    public void getActualPayAmount(String goodsAmount, String couponAmount, String profitAmount, boolean openFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsAmount", goodsAmount);
        params.put("couponAmount", couponAmount);
        params.put("profitAmount", profitAmount);
        post(ServerUrls.orderPayAmount, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The amount due comes back as a bare number in returnResult and is read with
                // getAsBigDecimal to keep exact decimals.
                view.getGoodsMoneySuccess(model.getReturnResult().getAsBigDecimal(), openFlag);
            }

            @Override
            public void failed(String mess) {
                view.getGoodsMoneyFailed(mess);
            }
        });
    }

    /**
     * Only the goods amount is sent, and the fee returns as a bare BigDecimal in returnResult.
     */
    public void getExpressData(String goodsAmount) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsAmount", goodsAmount);
        post(ServerUrls.orderExpressFee, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.expressSuccess(model.getReturnResult().getAsBigDecimal());
            }

            @Override
            public void failed(String mess) {
                view.expressFailed(mess);
            }
        });
    }

    /**
     * An empty payType means nothing is left to pay; otherwise the answer holds the payment
     * parameters of that pay type.
     */
    public void order(String payType, String takePhone, String takeOperator, String takeAddress,
                      BigDecimal totalAmount, String goods, String ip, String payPassword,
                      BigDecimal payAmount, BigDecimal couponAmount, BigDecimal profitAmount,
                      String expressType, int goodsCount, int couponCount, String couponIds,
                      String fromCart, String cartIds, String expressFee) {
        // Eighteen fields go out in one form. Nothing is validated or recomputed here, so the
        // caller must pass amounts and counts that agree with each other.
        Map<String, Object> params = new HashMap<>();
        params.put("payType", payType);
        params.put("takePhone", takePhone);
        params.put("takeOperator", takeOperator);
        params.put("takeAddress", takeAddress);
        params.put("totalAmount", totalAmount);
        params.put("goods", goods);
        params.put("ip", ip);
        params.put("payPassword", payPassword);
        params.put("payAmount", payAmount);
        params.put("couponAmount", couponAmount);
        params.put("profitAmount", profitAmount);
        params.put("expressType", expressType);
        params.put("goodsCount", goodsCount);
        params.put("couponCount", couponCount);
        params.put("couponIds", couponIds);
        params.put("fromCart", fromCart);
        params.put("cartIds", cartIds);
        params.put("expressFee", expressFee);
        post(ServerUrls.orderCreate, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // payType is tested for empty first, so it must not be null. "SDK_PAY" decodes a
                // ResultOrderMode, "ALI_PAY" decodes a Result, and any other non-empty key falls
                // to ResultMode and orderZhuanZhangSuccess.
                if (payType.isEmpty()) {
                    view.orderSuccess();
                } else if (WEIXIN.equals(payType)) {
                    view.orderWeiXinSuccess(bean(model, ResultOrderMode.class));
                } else if (ZHIFUBAO.equals(payType)) {
                    view.orderZhiFuBaoSuccess(bean(model, Result.class));
                } else {
                    view.orderZhuanZhangSuccess(bean(model, ResultMode.class));
                }
            }

            @Override
            public void failed(String mess) {
                view.orderFailed(mess);
            }
        });
    }

    /**
     * Exchange order: no payType, password, amounts due or cart fields are sent. Success goes to
     * the same orderSuccess, and failure to the same orderFailed, as an order with nothing left to
     * pay.
     */
    public void orderDuiHuan(String takePhone, String takeOperator, String takeAddress, BigDecimal totalAmount,
                             String goods, String ip, String expressType, int goodsCount, String couponIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("takePhone", takePhone);
        params.put("takeOperator", takeOperator);
        params.put("takeAddress", takeAddress);
        params.put("totalAmount", totalAmount);
        params.put("goods", goods);
        params.put("ip", ip);
        params.put("expressType", expressType);
        params.put("goodsCount", goodsCount);
        params.put("couponIds", couponIds);
        post(ServerUrls.orderExchange, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.orderSuccess();
            }

            @Override
            public void failed(String mess) {
                view.orderFailed(mess);
            }
        });
    }
}
