package com.obradex.alliance.activity.Iview;

/**
 * Successful SMS check passes back the phone number and the SMS code.
 */
public interface ICheckSmsView {

    void checkSmsViewSuccess(String phone, String smsCode);

    void checkSmsViewFailed(String mess);
}
