package com.obradex.alliance.activity.Iview;

/**
 * Callback for refreshing the user's profile, success or failure message.
 */
public interface IUkLoginView {

    /**
     * Success carries no data. Only failure passes a message.
     */
    void ukLoginSuccess();

    void ukLoginFailed(String msg);
}
