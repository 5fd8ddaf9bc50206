/*
 * Fetches the income payment summary with no parameters and hands it to the view as one PayDetails
 * object, or passes on the failure message.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IPayDetailsView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.PayDetails;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * Payments made with income: the total and each payment.
 */
public class PayDetailsPresenter extends BasePresenter {

    private final IPayDetailsView view;

    public PayDetailsPresenter(IPayDetailsView view) {
        this.view = view;
    }

    public void getPayDetails() {
        post(ServerUrls.payDetails, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // A single bean carries the whole answer, so the view gets no separate list
                // callback.
                view.payDetailsSuccess(bean(model, PayDetails.class));
            }

            @Override
            public void failed(String mess) {
                view.payDetailsFailed(mess);
            }
        });
    }
}
