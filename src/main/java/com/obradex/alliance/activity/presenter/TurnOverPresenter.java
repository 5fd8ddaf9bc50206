/*
 * Posts the type, month and paging values as strings to the handover-records URL and hands the
 * response, read as a list of TurnOver.ItemsBean, to getTurnOverSuccess; a failure passes only the
 * message.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ITurnOverView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.TurnOver;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of merchant handover records of a month, handed to others ("to_other") or to the user
 * ("to_me").
 */
public class TurnOverPresenter extends BasePresenter {

    private final ITurnOverView view;

    public TurnOverPresenter(ITurnOverView view) {
        this.view = view;
    }

    public void getData(String type, String month, String offset, String pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("month", month);
        // offset and pageSize are strings taken as given; the caller computes the next offset,
        // since this presenter keeps no paging state between calls.
        params.put("offset", offset);
        params.put("pageSize", pageSize);
        post(ServerUrls.turnRecords, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.getTurnOverSuccess(list(model, TurnOver.ItemsBean.class));
            }

            @Override
            public void failed(String mess) {
                view.getTurnOverFailed(mess);
            }
        });
    }
}
