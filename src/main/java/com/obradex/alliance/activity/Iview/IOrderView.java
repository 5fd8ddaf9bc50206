/*
 * Callback pair delivering a list of OrderModel, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.OrderModel;

import java.util.List;

public interface IOrderView {

    void orderListSuccess(List<OrderModel> returnResult);

    void orderListFailed(String returnMsg);
}
