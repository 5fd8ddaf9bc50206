/*
 * Loads the loan figures with no fields of its own and passes the decoded DaiKuan object, or the
 * error message, to the view.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ILoanView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.DaiKuan;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * Loan business figures of the user and the team.
 */
public class LoanPresenter extends BasePresenter {

    private final ILoanView view;

    public LoanPresenter(ILoanView view) {
        this.view = view;
    }

    public void getHomeMes() {
        post(ServerUrls.loanSummary, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // Same flow and callback names as CreditPresenter; only the endpoint and the model
                // class differ.
                view.profitSuccess(bean(model, DaiKuan.class));
            }

            @Override
            public void failed(String mess) {
                view.profitFailed(mess);
            }
        });
    }
}
