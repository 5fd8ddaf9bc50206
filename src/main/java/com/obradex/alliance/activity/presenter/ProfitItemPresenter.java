/*
 * Posts a reward type, a time range and a page number, then passes the records to the view as
 * DetailModle items, or the failure message on error.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IProfitItemView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.DetailModle;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the reward records of one income category.
 */
public class ProfitItemPresenter extends BasePresenter {

    private final IProfitItemView view;

    public ProfitItemPresenter(IProfitItemView view) {
        this.view = view;
    }

    public void getProfitItemDetail(String rewardType, String startTime, String endTime, String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("rewardType", rewardType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Takes the same four parameters as the activity rewards request but sends them to the
        // profitItems address; all are strings passed unchanged.
        params.put("page", page);
        post(ServerUrls.profitItems, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.profitItemSuccess(list(model, DetailModle.class));
            }

            @Override
            public void failed(String mess) {
                view.profitItemFailed(mess);
            }
        });
    }
}
