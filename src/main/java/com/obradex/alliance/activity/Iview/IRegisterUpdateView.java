package com.obradex.alliance.activity.Iview;

/**
 * Callback for registering a user and resetting the login password.
 */
public interface IRegisterUpdateView {

    /**
     * Neither success callback carries data. Only failures pass a message.
     */
    void registerUsrSuccess();

    void registerUserFailed(String returnMsg);

    void updateUserSuccess();

    void updateUserFailed(String returnMsg);
}
