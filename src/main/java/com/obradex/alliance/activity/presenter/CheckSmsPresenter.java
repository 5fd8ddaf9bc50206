/*
 * Posts a phone number, code type and SMS code for checking. On success it gives the same phone
 * number and code back to the view so the next step can reuse them.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ICheckSmsView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks an SMS code; success hands the phone number and the code on.
 */
public class CheckSmsPresenter extends BasePresenter {

    private final ICheckSmsView view;

    public CheckSmsPresenter(ICheckSmsView view) {
        this.view = view;
    }

    public void checkSms(String phoneNo, String type, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        params.put("type", type);
        params.put("smsCode", smsCode);
        post(ServerUrls.checkSms, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // These values are the method's own arguments captured by the callback, not fields
                // read from the server answer.
                view.checkSmsViewSuccess(phoneNo, smsCode);
            }

            @Override
            public void failed(String mess) {
                view.checkSmsViewFailed(mess);
            }
        });
    }
}
