package com.obradex.alliance.activity.Iview;

/**
 * Callback for ID card authentication; success carries the server's message.
 */
public interface IAuthenticationIDCardView {


    void authenticationSuccess(String message);

    void authenticationFailed(String mess);
}
