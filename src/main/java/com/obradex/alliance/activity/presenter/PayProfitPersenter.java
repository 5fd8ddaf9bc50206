/*
 * Loads one year of rewards and parses the answer once. It then hands the same month map to two
 * view callbacks, the first of which also gets the year's total as text.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IPayProfitView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.PrfitDetail;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * A year's monthly rewards; both tabs of the screen read the same months.
 */
public class PayProfitPersenter extends BasePresenter {

    private final IPayProfitView view;

    public PayProfitPersenter(IPayProfitView view) {
        this.view = view;
    }

    public void getData(String year) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        post(ServerUrls.profitYear, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                PrfitDetail detail = bean(model, PrfitDetail.class);
                // String.valueOf turns the total into text; if getTotalRewardAmount returns a null
                // object, the view receives "null".
                view.dataSuccess(detail.getRongbiRewardMap(), String.valueOf(detail.getTotalRewardAmount()));
                // Runs after dataSuccess with the same map instance, so any change the first
                // callback makes to the map is seen here.
                view.dataSuccess2(detail.getRongbiRewardMap());
            }

            @Override
            public void failed(String mess) {
                view.dataFailed(mess);
            }
        });
    }
}
