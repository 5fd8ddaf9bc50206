/*
 * Callback pair delivering a DaiKuan model, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.DaiKuan;

public interface ILoanView {

    void profitSuccess(DaiKuan model);

    void profitFailed(String mess);
}
