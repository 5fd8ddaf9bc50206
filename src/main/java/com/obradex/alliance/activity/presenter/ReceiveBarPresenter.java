/*
 * Posts a keyword and paging values, then passes the merchants to the view as ReceiveBar.ItemsBean
 * items, or the failure message on error.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IReceiveBarView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ReceiveBar;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the user's merchants, optionally searched.
 */
public class ReceiveBarPresenter extends BasePresenter {

    private final IReceiveBarView view;

    public ReceiveBarPresenter(IReceiveBarView view) {
        this.view = view;
    }

    public void getData(String keyword, String offset, String pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        // Paging here uses an offset, not the page number that the other list requests send. All
        // three values are strings passed unchanged.
        params.put("offset", offset);
        params.put("pageSize", pageSize);
        post(ServerUrls.merchants, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.receiveBarSuccess(list(model, ReceiveBar.ItemsBean.class));
            }

            @Override
            public void failed(String mess) {
                view.receiveBarFailed(mess);
            }
        });
    }
}
