package com.obradex.alliance.activity.Iview;

/**
 * Callback for the user's bank details check, success or failure message.
 */
public interface IUserBankView {

    void userBankMessSuccess();

    /**
     * Receives the message to show when the bank details check fails.
     */
    void userBankMessFailed(String message);
}
