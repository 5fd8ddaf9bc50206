package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.PayMent;

/**
 * Callback for payment data, success or failure message.
 */
public interface IPayView {


    void dataSuccess(PayMent msg);

    void dataFailed(String mess);
}
