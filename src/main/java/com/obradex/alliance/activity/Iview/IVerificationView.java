package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.VerifyCode;

/**
 * Callback for sending an SMS code, success or failure message.
 */
public interface IVerificationView {

    /**
     * Receives the result of the send together with a message to show.
     */
    void onVerificationSuccess(VerifyCode verifyCode, String message);

    void onVerificationFailed(String message);
}
