/*
 * Three coupon queries each post their parameters to their own URL and read the response into a
 * different model: Coupon for an order's goods, Voucher for a page of cash coupons, DuiHuan for a
 * page of exchange coupons. The first two share voucherFailed, so a view using both cannot tell
 * from a failure which request failed. Exchange failures go to duiHUanFailed.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IVoucherView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.Coupon;
import com.obradex.alliance.model.DuiHuan;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.Voucher;

import java.util.HashMap;
import java.util.Map;

/**
 * Coupons: those usable for an order, and pages of the cash and exchange coupon wallets.
 */
public class VoucherPresenter extends BasePresenter {

    private final IVoucherView view;

    public VoucherPresenter(IVoucherView view) {
        this.view = view;
    }

    public void queryOederVoucher(String goods) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods", goods);
        post(ServerUrls.orderCoupons, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.voucherSuccess(bean(model, Coupon.class));
            }

            @Override
            public void failed(String mess) {
                view.voucherFailed(mess);
            }
        });
    }

    public void queryVoucher(String status, String type, int pageSize, long offset) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("type", type);
        // pageSize and offset go in as an int and a long, unlike the string paging values in
        // TurnOverPresenter, so they reach the parameter map as boxed numbers.
        params.put("pageSize", pageSize);
        params.put("offset", offset);
        post(ServerUrls.couponList, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.voucherSuccessPage(bean(model, Voucher.class));
            }

            @Override
            public void failed(String mess) {
                view.voucherFailed(mess);
            }
        });
    }

    public void queryDuiHuan(String status, int pageSize, long offset) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        // Same paging as queryVoucher but with no type parameter.
        params.put("pageSize", pageSize);
        params.put("offset", offset);
        post(ServerUrls.exchangeCouponList, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.duiHuanSuccessPage(bean(model, DuiHuan.class));
            }

            @Override
            public void failed(String mess) {
                view.duiHUanFailed(mess);
            }
        });
    }
}
