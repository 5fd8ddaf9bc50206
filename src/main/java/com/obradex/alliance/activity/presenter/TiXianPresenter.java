/*
 * Two independent requests for the withdrawal screen. queryBank posts no parameters and hands the
 * response, read as a BankCardModel, to bankCardSuccess. tiXian posts the amount, account type,
 * card id and pay password. Nothing here ties the two calls together; the card id passed to tiXian
 * comes from the caller.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ITiXianView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdrawing income: the default bank card and the withdrawal itself.
 */
public class TiXianPresenter extends BasePresenter {

    private final ITiXianView view;

    public TiXianPresenter(ITiXianView view) {
        this.view = view;
    }

    public void queryBank() {
        post(ServerUrls.bankDefaultCard, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.bankCardSuccess(bean(model, BankCardModel.class));
            }

            @Override
            public void failed(String mess) {
                view.bankCardFailed(mess);
            }
        });
    }

    /**
     * Success passes the server's message for the result dialog.
     */
    public void tiXian(String amount, String accountType, String bankCardId, String payPassword) {
        Map<String, Object> params = new HashMap<>();
        // amount is sent as the string the caller gave; no parsing or range check happens here, so
        // any validation has to happen before the call or on the server.
        params.put("amount", amount);
        params.put("accountType", accountType);
        params.put("bankCardId", bankCardId);
        params.put("payPassword", payPassword);
        post(ServerUrls.withdraw, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.withdrawSuccess(model.getResponseInfo());
            }

            @Override
            public void failed(String mess) {
                view.withdrawFailed(mess);
            }
        });
    }
}
