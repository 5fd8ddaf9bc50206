/*
 * Fetches the alliance totals by posting an empty parameter map to ServerUrls.alliance. On success
 * the response goes through bean(model, Alliance.class) to the view's dataSuccess; on failure the
 * message goes to dataFailed.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IAllianceView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.Alliance;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * Personal and team totals of the alliance tab.
 */
public class AlliancePresenter extends BasePresenter {

    /**
     * The target of both callbacks, fixed in the constructor.
     */
    private final IAllianceView view;

    public AlliancePresenter(IAllianceView view) {
        this.view = view;
    }

    public void getData() {
        // No parameters are sent, unlike AllianceItemPresenter, which sends a type.
        post(ServerUrls.alliance, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.dataSuccess(bean(model, Alliance.class));
            }

            @Override
            public void failed(String mess) {
                view.dataFailed(mess);
            }
        });
    }
}
