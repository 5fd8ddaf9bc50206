/*
 * Fetches the app configuration with no fields of its own. On success it stores the raw
 * returnResult text in the application's key-value store before telling the view.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IConfigView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * Loads the app configuration (pages, banners, switches) and keeps it under "UrlConfig220".
 */
public class ConfigPresenter extends BasePresenter {

    private final IConfigView view;

    public ConfigPresenter(IConfigView view) {
        this.view = view;
    }

    public void getConfig() {
        post(ServerUrls.config, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // Saved before configSuccess fires, so the view can read the new config inside
                // that callback. Nothing is written on failure, which leaves any earlier value in
                // place.
                XApplication.getInstance().put("UrlConfig220", model.getReturnResult().toString());
                view.configSuccess();
            }

            @Override
            public void failed(String mess) {
                view.configFailed(mess);
            }
        });
    }
}
