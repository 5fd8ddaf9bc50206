/*
 * Callback pair delivering a PayMent model, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.PayMent;

public interface IPayView {


    void dataSuccess(PayMent model);

    void dataFailed(String mess);
}
