/*
 * Callbacks for continuing or cancelling a payment; the three continue variants take the same
 * result types as ICreateOrderView's order variants, and continuePayFailed is the one continue
 * failure declared.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.Result;
import com.obradex.alliance.model.ResultMode;
import com.obradex.alliance.model.ResultOrderMode;

public interface IOrderPayView {
    void continuePaySuccess();

    void continuePayFailed(String mess);

    void cancelPaySuccess();

    void cancelPayFailed(String mess);

    void continueWeiXinPaySuccess(ResultOrderMode result);

    void continueZhiFuBaoPaySuccess(Result result);

    void continueZhuangZhangPaySuccess(ResultMode result);
}
