/*
 * Fetches the user's ally list with an empty parameter map and hands it to the view as MyAlly
 * items, or passes on the failure message.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IMyAllyView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.MyAlly;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * The user's allies.
 */
public class MyAllyPresenter extends BasePresenter {

    private final IMyAllyView view;

    public MyAllyPresenter(IMyAllyView view) {
        this.view = view;
    }

    public void getMyAlly() {
        // No parameters are needed, but post still receives an empty map.
        post(ServerUrls.myAllies, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.myAllySuccess(list(model, MyAlly.class));
            }

            @Override
            public void failed(String mess) {
                view.myAllyFailed(mess);
            }
        });
    }
}
