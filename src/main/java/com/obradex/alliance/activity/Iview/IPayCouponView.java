package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.Task;

/**
 * Callback for coupon payment and coupon orders; payment success passes the new order's id.
 */
public interface IPayCouponView {


    void payCouponSuccess(int orderId);

    void payCouponFailed(String mess);

    void couponOrderSuccess(Task task);

    void couponOrderFailed(String mess);
}
