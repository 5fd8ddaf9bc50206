package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.Coupon;
import com.obradex.alliance.model.DuiHuan;
import com.obradex.alliance.model.Voucher;

/**
 * Callback for coupons: usable coupons, voucher pages and exchange-coupon pages.
 */
public interface IVoucherView {

    void voucherSuccess(Coupon model);

    void voucherFailed(String msg);

    void voucherSuccessPage(Voucher model);

    void duiHuanSuccessPage(DuiHuan duiHuan);

    /**
     * Carries the failure message for an exchange-coupon page request.
     */
    void duiHUanFailed(String msg);
}
