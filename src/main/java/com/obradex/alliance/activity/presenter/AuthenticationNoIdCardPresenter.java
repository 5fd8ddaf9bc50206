/*
 * Sends the name, ID number and both ID photos for a user without ID details on record. It uses
 * the same Base64 reader as AuthenticationIDCardPresenter but a different endpoint and no
 * bank-card switch. Success and failure each map to one view callback.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IAuthenticationNoIdCardView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Completing the ID details of a user who has none on record.
 */
public class AuthenticationNoIdCardPresenter extends BasePresenter {

    private final IAuthenticationNoIdCardView view;

    public AuthenticationNoIdCardPresenter(IAuthenticationNoIdCardView view) {
        this.view = view;
    }

    public void authentication(String realName, String idCardNo, String frontPath, String backPath) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCardNo", idCardNo);
        // Photo reading happens before the post. An IOException on either file reports the fixed
        // read-failure message and returns, so no request goes out.
        try {
            params.put("frontImg", AuthenticationIDCardPresenter.image(frontPath));
            params.put("backImg", AuthenticationIDCardPresenter.image(backPath));
        } catch (IOException e) {
            view.failed("身份证照片读取失败");
            return;
        }
        post(ServerUrls.authIdCardAgain, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The answer's content is not read; only the "00" code leads here.
                view.success();
            }

            @Override
            public void failed(String mess) {
                view.failed(mess);
            }
        });
    }
}
