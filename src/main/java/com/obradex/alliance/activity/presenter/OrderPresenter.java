/*
 * Fetches a page of orders filtered by status, or one order by its number. Both answers go to
 * orderListSuccess as a list, so the view handles a single order the same way as a page. Both
 * failures go to orderListFailed.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IOrderView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.OrderModel;
import com.obradex.alliance.model.ResponseModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One page of the user's orders in one status.
 */
public class OrderPresenter extends BasePresenter {

    private final IOrderView view;

    public OrderPresenter(IOrderView view) {
        this.view = view;
    }

    public void queryOrder(String page, String pageSize, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // status is sent as given; no value is checked here.
        params.put("status", status);
        post(ServerUrls.orderList, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.orderListSuccess(list(model, OrderModel.class));
            }

            @Override
            public void failed(String mess) {
                view.orderListFailed(mess);
            }
        });
    }

    /**
     * One order by its number, passed on as a one-order list.
     */
    public void queryOrderDetail(String orderno) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderno", orderno);
        post(ServerUrls.orderDetail, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The one-order list is immutable, so code that appends to the list it receives
                // must copy it first.
                view.orderListSuccess(Collections.singletonList(bean(model, OrderModel.class)));
            }

            @Override
            public void failed(String mess) {
                view.orderListFailed(mess);
            }
        });
    }
}
