/*
 * Loads one points item by id as a Task, then places an order for it with the pay password, the
 * quantity and the delivery details. The two requests are independent and report to separate view
 * callbacks.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IPayCouponView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Points-mall order: the item's details and paying for it with points.
 */
public class PayCouponPresenter extends BasePresenter {

    private final IPayCouponView view;

    public PayCouponPresenter(IPayCouponView view) {
        this.view = view;
    }

    public void getData(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The item is loaded from the pointTask address, and the result reaches the view through
        // couponOrderSuccess.
        post(ServerUrls.pointTask, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.couponOrderSuccess(bean(model, Task.class));
            }

            @Override
            public void failed(String mess) {
                view.couponOrderFailed(mess);
            }
        });
    }

    /**
     * Success passes the new order's id.
     */
    public void payOrder(String payPassword, String id, String count, String takeOperator, String takePhone,
                         String takeAddress, String takeCity) {
        // Every value, count included, is sent as a string exactly as passed; nothing is validated
        // before posting.
        Map<String, Object> params = new HashMap<>();
        params.put("payPassword", payPassword);
        params.put("id", id);
        params.put("count", count);
        params.put("takeOperator", takeOperator);
        params.put("takePhone", takePhone);
        params.put("takeAddress", takeAddress);
        params.put("takeCity", takeCity);
        post(ServerUrls.pointOrder, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The result is read as an int, so the order id reaches the view as a number
                // rather than as text.
                view.payCouponSuccess(model.getReturnResult().getAsInt());
            }

            @Override
            public void failed(String mess) {
                view.payCouponFailed(mess);
            }
        });
    }
}
