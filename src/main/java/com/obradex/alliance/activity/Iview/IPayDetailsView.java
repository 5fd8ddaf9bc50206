/*
 * Callback pair delivering PayDetails, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.PayDetails;

public interface IPayDetailsView {
    void payDetailsSuccess(PayDetails returnResult);

    void payDetailsFailed(String returnMsg);
}
