/*
 * Makes two independent requests. Registration posts the phone number, referee code, password, SMS
 * code and nickname. The reset posts the phone number, the new password and the SMS code. Neither
 * reads the answer, and each reports through its own success and failure view callbacks.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IRegisterUpdateView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Registering a user and resetting a forgotten login password, both with an SMS code.
 */
public class RegisterUpdatePresenter extends BasePresenter {

    private final IRegisterUpdateView view;

    public RegisterUpdatePresenter(IRegisterUpdateView view) {
        this.view = view;
    }

    public void register(String phoneNo, String refereeCode, String password, String smsCode, String nickName) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        // refereeCode is sent as passed, null included; no check is made here.
        params.put("refereeCode", refereeCode);
        params.put("password", password);
        params.put("smsCode", smsCode);
        params.put("nickName", nickName);
        post(ServerUrls.register, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // Unlike login, nothing from the answer is stored here.
                view.registerUsrSuccess();
            }

            @Override
            public void failed(String mess) {
                view.registerUserFailed(mess);
            }
        });
    }

    public void updatePassword(String phoneNo, String password, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        params.put("password", password);
        params.put("smsCode", smsCode);
        // The reset takes no old password; the phone number and SMS code are what the request
        // carries instead.
        post(ServerUrls.resetPassword, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.updateUserSuccess();
            }

            @Override
            public void failed(String mess) {
                view.updateUserFailed(mess);
            }
        });
    }
}
