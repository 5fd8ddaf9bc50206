package com.obradex.alliance.activity.Iview;

/**
 * Callback for changing the phone number, success or failure message.
 */
public interface IUpdatePhoneView {

    void updatePhoneSuccess();

    /**
     * Receives the message to show when the phone number change fails.
     */
    void updatePhoneFailed(String message);
}
