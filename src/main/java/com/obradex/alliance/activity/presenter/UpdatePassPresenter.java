/*
 * updatePass posts the phone number with the old and new passwords to the password-change URL.
 * Success calls the view's Success with nothing from the response, and failure passes the message
 * to Failed.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IUpdatePassView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Changing the login password with the old one.
 */
public class UpdatePassPresenter extends BasePresenter {

    private final IUpdatePassView view;

    public UpdatePassPresenter(IUpdatePassView view) {
        this.view = view;
    }

    public void updatePass(String phoneNo, String oldPassword, String newPassword) {
        Map<String, Object> params = new HashMap<>();
        // The new password goes as given; any check that it differs from the old one or matches a
        // confirmation must happen before this call.
        params.put("phoneNo", phoneNo);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        post(ServerUrls.updatePassword, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.Success();
            }

            @Override
            public void failed(String mess) {
                view.Failed(mess);
            }
        });
    }
}
