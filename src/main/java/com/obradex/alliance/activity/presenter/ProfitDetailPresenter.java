/*
 * Posts a time range and an income type, then passes the parsed ProfitDetail to the view, or the
 * failure message on error.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IProfitDetailView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ProfitDetail;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Income by category within a time range.
 */
public class ProfitDetailPresenter extends BasePresenter {

    private final IProfitDetailView view;

    public ProfitDetailPresenter(IProfitDetailView view) {
        this.view = view;
    }

    public void getData(String startTime, String endTime, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // type is an int and is stored boxed as an Integer, while the times stay strings as
        // passed, so the map holds mixed value types.
        params.put("type", type);
        post(ServerUrls.profitDetail, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.dataSuccess(bean(model, ProfitDetail.class));
            }

            @Override
            public void failed(String mess) {
                view.dataFailed(mess);
            }
        });
    }
}
