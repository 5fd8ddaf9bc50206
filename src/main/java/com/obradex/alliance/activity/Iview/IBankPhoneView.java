/*
 * Callback pair: success without data, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

public interface IBankPhoneView {

    void bankPhoneSuccess();

    void bankPhoneFailed(String mess);
}
