/*
 * Loads the credit-card figures with no fields of its own and passes the decoded Credit object, or
 * the error message, to the view.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ICreditView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.Credit;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * Credit-card business figures of the user and the team.
 */
public class CreditPresenter extends BasePresenter {

    private final ICreditView view;

    public CreditPresenter(ICreditView view) {
        this.view = view;
    }

    public void getHomeMes() {
        post(ServerUrls.creditSummary, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // The view callbacks are named profitSuccess and profitFailed, the same names
                // LoanPresenter calls on its own view with a DaiKuan object.
                view.profitSuccess(bean(model, Credit.class));
            }

            @Override
            public void failed(String mess) {
                view.profitFailed(mess);
            }
        });
    }
}
