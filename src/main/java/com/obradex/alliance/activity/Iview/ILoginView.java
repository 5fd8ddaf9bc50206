/*
 * Callback pair: login success with no data, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

public interface ILoginView {

    void loginSuccess();

    void loginFailed(String mess);
}
