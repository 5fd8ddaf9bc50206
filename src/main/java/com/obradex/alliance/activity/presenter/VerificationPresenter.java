/*
 * sendVerifyCode posts the phone number, purpose type and image code to the SMS URL. On success
 * the view gets the response read as a VerifyCode together with the server's message text; on
 * failure it gets only the message.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IVerificationView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.VerifyCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends an SMS code of a purpose (type) to a phone number, after the typed image code.
 */
public class VerificationPresenter extends BasePresenter {

    private final IVerificationView view;

    public VerificationPresenter(IVerificationView view) {
        this.view = view;
    }

    public void sendVerifyCode(String phoneNo, String type, String imgCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        params.put("type", type);
        // No separate image-code request is made; the server receives it together with the number
        // and type.
        params.put("imgCode", imgCode);
        post(ServerUrls.sendSms, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.onVerificationSuccess(bean(model, VerifyCode.class), model.getResponseInfo());
            }

            @Override
            public void failed(String mess) {
                view.onVerificationFailed(mess);
            }
        });
    }
}
