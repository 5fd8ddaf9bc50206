/*
 * Callback pair: success with no data, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

public interface IPayPasswordView {

    void successPayPassword();

    void failedPayPassword(String mess);
}
