package com.obradex.alliance.activity.Iview;

/**
 * Callback for changing the login password, success or failure message.
 */
public interface IUpdatePassView {

    void Success();

    /**
     * Receives the message to show when the password change is refused.
     */
    void Failed(String msg);
}
