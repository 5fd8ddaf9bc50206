/*
 * Two requests for one view. list posts empty params and hands the response, read as a single Dic,
 * to listSuccess. login posts the invite code and admin password; on success it stores the session
 * through LoginPresenter.keepLogin, sets the application value "super_login" and only then tells
 * the view. Every failure passes just the message string on.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ISheZhiView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.Dic;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Super login: the dictionary of users allowed to use it, and logging in as another user by
 * invite code and the administrator password.
 */
public class SheZhiPresenter extends BasePresenter {

    private final ISheZhiView view;

    public SheZhiPresenter(ISheZhiView view) {
        this.view = view;
    }

    public void list() {
        post(ServerUrls.superList, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.listSuccess(bean(model, Dic.class));
            }

            @Override
            public void failed(String mess) {
                view.listFailed(mess);
            }
        });
    }

    public void login(String inviteCode, String adminPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("inviteCode", inviteCode);
        params.put("adminPassword", adminPassword);
        post(ServerUrls.superLogin, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                LoginPresenter.keepLogin(model);
                // Written after keepLogin and before loginSuccess, so whatever the view does next
                // already sees the session stored and the flag set to "1".
                XApplication.getInstance().put("super_login", "1");
                view.loginSuccess();
            }

            @Override
            public void failed(String mess) {
                view.loginFailed(mess);
            }
        });
    }
}
