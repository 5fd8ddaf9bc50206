/*
 * Two independent requests for the profile page. The avatar upload reads the image file before
 * posting, and the nickname update posts the new name. Each reports to its own pair of view
 * callbacks.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IMyView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * My page: uploading a new avatar (sent as Base64) and saving the nickname.
 */
public class MyPresenter extends BasePresenter {

    private final IMyView view;

    public MyPresenter(IMyView view) {
        this.view = view;
    }

    public void upHeader(String filePath) {
        Map<String, Object> params = new HashMap<>();
        // If the file can't be read, a fixed message goes to upFailed and the method returns
        // without any request, so a bad path never reaches the server.
        try {
            // Uses the static image helper of AuthenticationIDCardPresenter to read and encode the
            // file.
            params.put("headImg", AuthenticationIDCardPresenter.image(filePath));
        } catch (IOException e) {
            view.upFailed("头像读取失败");
            return;
        }
        post(ServerUrls.uploadHeader, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.upSuccess();
            }

            @Override
            public void failed(String mess) {
                view.upFailed(mess);
            }
        });
    }

    public void updateName(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("nickName", name);
        post(ServerUrls.updateName, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.success();
            }

            @Override
            public void failed(String mess) {
                view.failed(mess);
            }
        });
    }
}
