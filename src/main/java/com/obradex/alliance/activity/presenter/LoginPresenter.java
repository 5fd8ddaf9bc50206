/*
 * Logs a user in by posting the phone number and password. On success it saves the session key,
 * the customer number and the raw result through keepLogin, then tells the view. On failure the
 * server message goes straight to the view.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ILoginView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Login with phone number and password; keeps the session key and the user.
 */
public class LoginPresenter extends BasePresenter {

    private final ILoginView view;

    public LoginPresenter(ILoginView view) {
        this.view = view;
    }

    /**
     * Stores a login answer (LoginModel): "u_key", "customerNo" and "loginModel".
     */
    static void keepLogin(ResponseModel model) {
        // keepLogin is static and package-visible, so any class in this package can call it
        // without a presenter or a view.
        LoginModel loginModel = bean(model, LoginModel.class);
        XApplication.getInstance().put("u_key", loginModel.getUkey());
        XApplication.getInstance().put("customerNo", loginModel.getCustomerNo());
        XApplication.getInstance().put("loginModel", model.getReturnResult().toString());
    }

    public void login(String phoneNo, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        params.put("password", password);
        post(ServerUrls.login, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The values are stored first, so they are already in place when loginSuccess
                // runs.
                keepLogin(model);
                view.loginSuccess();
            }

            @Override
            public void failed(String mess) {
                view.loginFailed(mess);
            }
        });
    }
}
