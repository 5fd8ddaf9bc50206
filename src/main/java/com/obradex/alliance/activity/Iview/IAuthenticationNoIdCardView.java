/*
 * Callback pair: a success with no data, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

public interface IAuthenticationNoIdCardView {

    void success();

    void failed(String mess);
}
