/*
 * getUser posts no parameters to the user-info URL. On success it stores the toString text of the
 * response's returnResult under the application key "loginModel", and only then tells the view.
 * That way the fresh user is already stored when ukLoginSuccess runs.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IUkLoginView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * Reloads the logged-in user (by session key) into "loginModel".
 */
public class UkLoginPresenter extends BasePresenter {

    private final IUkLoginView view;

    public UkLoginPresenter(IUkLoginView view) {
        this.view = view;
    }

    public void getUser() {
        post(ServerUrls.userInfo, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                XApplication.getInstance().put("loginModel", model.getReturnResult().toString());
                view.ukLoginSuccess();
            }

            @Override
            public void failed(String mess) {
                view.ukLoginFailed(mess);
            }
        });
    }
}
