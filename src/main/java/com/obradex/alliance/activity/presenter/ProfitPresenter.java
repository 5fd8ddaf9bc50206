/*
 * Fetches the profit balance with no parameters and passes it to the view as a raw map, or passes
 * on the failure message.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IProfitView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's profit balance (rewardavailablealllast and the other totals).
 */
public class ProfitPresenter extends BasePresenter {

    private final IProfitView view;

    public ProfitPresenter(IProfitView view) {
        this.view = view;
    }

    public void getProfitData() {
        post(ServerUrls.profitBalance, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // Because the view gets a raw Map, it looks fields up by key name, and a missing
                // key reads as null.
                view.profitSuccess(bean(model, Map.class));
            }

            @Override
            public void failed(String mess) {
                view.profitFailed(mess);
            }
        });
    }
}
