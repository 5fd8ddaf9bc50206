package com.obradex.alliance.activity.Iview;

/**
 * Successful SMS check passes back the phone number and a ccsign value.
 */
public interface ICheckSmsView {

    void checkSmsViewSuccess(String phone, String ccsign);

    void checkSmsViewFailed(String mess);
}
