/*
 * Continues payment of an existing order, and cancels one. The continue answer is parsed according
 * to the pay type the caller sent, and each kind of answer goes to its own success callback. Every
 * continue failure goes to continuePayFailed.
 */
package com.obradex.alliance.activity.presenter;

import android.text.TextUtils;

import com.obradex.alliance.activity.Iview.IOrderPayView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.Result;
import com.obradex.alliance.model.ResultMode;
import com.obradex.alliance.model.ResultOrderMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Paying an unpaid order again with its pay type, and cancelling it.
 */
public class OrderPayPresenter extends BasePresenter {

    /**
     * Same pay-type keys as CreateOrderPresenter.
     */
    private static final String WEIXIN = "SDK_PAY";
    private static final String ZHIFUBAO = "ALI_PAY";

    private final IOrderPayView view;

    public OrderPayPresenter(IOrderPayView view) {
        this.view = view;
    }

    /**
     * An empty payType means nothing is left to pay; otherwise the answer holds the payment
     * parameters of that pay type, as for a new order.
     */
    public void continuePay(String orderno, String payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderno", orderno);
        params.put("payType", payType);
        post(ServerUrls.orderContinuePay, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The empty check comes first, and TextUtils.isEmpty treats null as empty, so a
                // null payType also ends in continuePaySuccess without parsing anything.
                if (TextUtils.isEmpty(payType)) {
                    view.continuePaySuccess();
                } else if (WEIXIN.equals(payType)) {
                    // For example, payType "SDK_PAY" parses a ResultOrderMode and "ALI_PAY" parses
                    // a Result.
                    view.continueWeiXinPaySuccess(bean(model, ResultOrderMode.class));
                } else if (ZHIFUBAO.equals(payType)) {
                    view.continueZhiFuBaoPaySuccess(bean(model, Result.class));
                } else {
                    // Any other non-empty pay type, including an unknown one, falls through to
                    // here and is parsed as a ResultMode.
                    view.continueZhuangZhangPaySuccess(bean(model, ResultMode.class));
                }
            }

            @Override
            public void failed(String mess) {
                view.continuePayFailed(mess);
            }
        });
    }

    public void cancelPay(String orderno) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderno", orderno);
        post(ServerUrls.orderCancel, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // Cancelling reads nothing from the answer.
                view.cancelPaySuccess();
            }

            @Override
            public void failed(String mess) {
                view.cancelPayFailed(mess);
            }
        });
    }
}
