/*
 * getUserBank posts no parameters to the transfer-bank URL. Success only calls userBankMessSuccess
 * with no data from the response, so the view learns that the request succeeded but receives no
 * account details. Failure passes the message.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IUserBankView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * The account that transfer payments of orders go to.
 */
public class UserBankPresenter extends BasePresenter {

    private final IUserBankView view;

    public UserBankPresenter(IUserBankView view) {
        this.view = view;
    }

    public void getUserBank() {
        post(ServerUrls.transferBank, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.userBankMessSuccess();
            }

            @Override
            public void failed(String mess) {
                view.userBankMessFailed(mess);
            }
        });
    }
}
