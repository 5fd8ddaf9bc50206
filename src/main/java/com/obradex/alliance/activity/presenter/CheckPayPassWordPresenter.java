/*
 * Posts the entered pay password for checking and reports a pass or the server's message to the
 * view. The answer's content is not read.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ICheckPayPassWordView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks the pay password before paying or changing it.
 */
public class CheckPayPassWordPresenter extends BasePresenter {

    private final ICheckPayPassWordView view;

    public CheckPayPassWordPresenter(ICheckPayPassWordView view) {
        this.view = view;
    }

    public void authentication(String payPassword) {
        Map<String, Object> params = new HashMap<>();
        // The password is put into the form unchanged.
        params.put("payPassword", payPassword);
        post(ServerUrls.checkPayPassword, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.checkPayPassWordSuccess();
            }

            @Override
            public void failed(String mess) {
                view.checkPayPassWordFailed(mess);
            }
        });
    }
}
