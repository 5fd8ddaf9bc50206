/*
 * Makes two independent requests for the profit tab. One fetches daily rewards over a number of
 * days for one reward type, parsed as ZheXianModel items. The other fetches a total for one time
 * period, passed on as a raw map. Each reports to its own view callbacks.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IProfitPagerView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.ZheXianModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Profit tab: daily rewards for the chart and the month/yesterday totals.
 */
public class ProfitPagerPresenter extends BasePresenter {

    private final IProfitPagerView view;

    public ProfitPagerPresenter(IProfitPagerView view) {
        this.view = view;
    }

    public void getSevenMap(String days, String rewardType) {
        Map<String, Object> params = new HashMap<>();
        params.put("days", days);
        params.put("rewardType", rewardType);
        post(ServerUrls.profitDaily, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.sevenMapSuccess(list(model, ZheXianModel.class));
            }

            @Override
            public void failed(String mess) {
                view.sevenMapFailed(mess);
            }
        });
    }

    public void getTotalProfit(String timeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("timeType", timeType);
        post(ServerUrls.profitTotal, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The answer is parsed into a raw Map, so the view reads the totals by key name,
                // without type checks.
                view.totalProfitSuccess(bean(model, Map.class));
            }

            @Override
            public void failed(String mess) {
                view.totalProfitFailed(mess);
            }
        });
    }
}
