/*
 * Callback pair delivering a Credit model, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.Credit;

public interface ICreditView {

    void profitSuccess(Credit model);

    void profitFailed(String mess);
}
