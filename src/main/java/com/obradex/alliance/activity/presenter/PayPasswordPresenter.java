/*
 * Two overloads of authentication post to different addresses, chosen by argument count. Three
 * values set the pay password with an SMS code; two change it using the old one. Both use the same
 * callback shape from back(), so the view learns only success or failure, not which action ran.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IPayPasswordView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the pay password (with an SMS code) or changes it (with the old one).
 */
public class PayPasswordPresenter extends BasePresenter {

    private final IPayPasswordView view;

    public PayPasswordPresenter(IPayPasswordView view) {
        this.view = view;
    }

    public void authentication(String payPassword, String phoneNo, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("payPassword", payPassword);
        params.put("phoneNo", phoneNo);
        params.put("smsCode", smsCode);
        post(ServerUrls.setPayPassword, params, back());
    }

    public void authentication(String oldPayPassword, String payPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPayPassword", oldPayPassword);
        params.put("payPassword", payPassword);
        post(ServerUrls.updatePayPassword, params, back());
    }

    /**
     * Builds a new callback on each call; as an inner class, it keeps a reference to this
     * presenter and its view.
     */
    private Back back() {
        return new Back() {
            @Override
            public void success(ResponseModel model) {
                view.successPayPassword();
            }

            @Override
            public void failed(String mess) {
                view.failedPayPassword(mess);
            }
        };
    }
}
