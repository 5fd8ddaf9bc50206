package com.obradex.alliance.activity.Iview;

/**
 * Callback for ID card authentication; success carries a status string.
 */
public interface IAuthenticationIDCardView {


    void authenticationSuccess(String status);

    void authenticationFailed(String mess);
}
