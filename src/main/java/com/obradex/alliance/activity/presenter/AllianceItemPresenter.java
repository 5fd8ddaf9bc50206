/*
 * Fetches figures for one business line by posting its type to ServerUrls.allianceItem. On success
 * the response goes through bean(model, Alliance.class) to the view's dataSuccess; on failure the
 * message goes to dataFailed.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IAllianceItemView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.Alliance;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Team figures of one business line (allay, pay, loan, creditcard, realty).
 */
public class AllianceItemPresenter extends BasePresenter {

    private final IAllianceItemView view;

    public AllianceItemPresenter(IAllianceItemView view) {
        this.view = view;
    }

    public void getData(String type) {
        Map<String, Object> params = new HashMap<>();
        // The type string goes to the server as it was given, for example "pay". Choosing it is
        // the caller's job.
        params.put("type", type);
        post(ServerUrls.allianceItem, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // Uses the same Alliance model as AlliancePresenter's totals.
                view.dataSuccess(bean(model, Alliance.class));
            }

            @Override
            public void failed(String mess) {
                view.dataFailed(mess);
            }
        });
    }
}
