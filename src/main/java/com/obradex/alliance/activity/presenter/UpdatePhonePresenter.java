/*
 * updatePhoneNo posts both numbers, both SMS codes and the password in one request to the
 * phone-change URL. Success carries nothing from the response to the view, and failure passes only
 * the message.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IUpdatePhoneView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Moving the account to a new phone number, with SMS codes from the old and the new number.
 */
public class UpdatePhonePresenter extends BasePresenter {

    private final IUpdatePhoneView view;

    public UpdatePhonePresenter(IUpdatePhoneView view) {
        this.view = view;
    }

    public void updatePhoneNo(String newPhoneNo, String oldPhoneNo, String newSmsCode, String oldSmsCode, String password) {
        Map<String, Object> params = new HashMap<>();
        // Each code must be the one sent to its own number; swapping newSmsCode and oldSmsCode
        // still builds a well-formed request, so the key names are the only pairing.
        params.put("newPhoneNo", newPhoneNo);
        params.put("oldPhoneNo", oldPhoneNo);
        params.put("newSmsCode", newSmsCode);
        params.put("oldSmsCode", oldSmsCode);
        params.put("password", password);
        post(ServerUrls.updatePhone, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.updatePhoneSuccess();
            }

            @Override
            public void failed(String mess) {
                view.updatePhoneFailed(mess);
            }
        });
    }
}
