/*
 * Fetches the POS summary with no parameters and passes it to the view as one PayMent object, or
 * passes on the failure message.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IPayView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.PayMent;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * POS business figures of the user and the team.
 */
public class PayPresenter extends BasePresenter {

    private final IPayView view;

    public PayPresenter(IPayView view) {
        this.view = view;
    }

    public void getData() {
        // No parameters are sent, but post is still given an empty map.
        post(ServerUrls.posSummary, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.dataSuccess(bean(model, PayMent.class));
            }

            @Override
            public void failed(String mess) {
                view.dataFailed(mess);
            }
        });
    }
}
