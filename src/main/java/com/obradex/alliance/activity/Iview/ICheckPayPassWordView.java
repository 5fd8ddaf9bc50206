/*
 * Callback pair for a pay-password check: no data on success, a message on failure.
 */
package com.obradex.alliance.activity.Iview;

public interface ICheckPayPassWordView {

    void checkPayPassWordSuccess();

    void checkPayPassWordFailed(String mess);
}
