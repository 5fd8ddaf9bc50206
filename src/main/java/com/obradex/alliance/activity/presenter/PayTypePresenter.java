/*
 * Fetches the pay types available at checkout and passes them to the view as PayStyleModle items,
 * or passes on the failure message.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IPayTypeView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.PayStyleModle;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay types offered at checkout.
 */
public class PayTypePresenter extends BasePresenter {

    private final IPayTypeView view;

    public PayTypePresenter(IPayTypeView view) {
        this.view = view;
    }

    public void getPayType(String recharge) {
        Map<String, Object> params = new HashMap<>();
        // The recharge string is the only parameter and is sent unchanged.
        params.put("recharge", recharge);
        post(ServerUrls.payTypes, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.payTypeSuccess(list(model, PayStyleModle.class));
            }

            @Override
            public void failed(String mess) {
                view.payTypeFailed(mess);
            }
        });
    }
}
