/*
 * Makes two independent requests: one page of activity reward records, filtered by type and time
 * range, and the list of activity types. Each request has its own success and failure callbacks,
 * and no state is shared, so they can be called in either order.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IProfitItemDetailView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.DetailModle;
import com.obradex.alliance.model.DicActivity;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity rewards: one page of records and the activity dictionary that names them.
 */
public class ProfitItemDetailPresenter extends BasePresenter {

    private final IProfitItemDetailView view;

    public ProfitItemDetailPresenter(IProfitItemDetailView view) {
        this.view = view;
    }

    public void getData(String rewardType, String startTime, String endTime, String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("rewardType", rewardType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // page is a string passed unchanged; the caller tracks which page comes next.
        params.put("page", page);
        post(ServerUrls.activityRewards, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // Records are parsed as DetailModle, the same item type that income-category
                // records use.
                view.success(list(model, DetailModle.class));
            }

            @Override
            public void failed(String mess) {
                view.failed(mess);
            }
        });
    }

    public void getDataSelect() {
        // The type list takes no parameters.
        post(ServerUrls.activityTypes, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.successSelect(list(model, DicActivity.class));
            }

            @Override
            public void failed(String mess) {
                view.failedSelect(mess);
            }
        });
    }
}
