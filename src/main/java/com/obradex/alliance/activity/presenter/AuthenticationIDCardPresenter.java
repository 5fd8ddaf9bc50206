/*
 * Submits a real-name check. Both ID photos are read from local files and Base64-encoded into the
 * form before anything is posted, so an unreadable photo fails locally with a fixed message and no
 * request is sent. On success the server's answer text is passed to the view.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IAuthenticationIDCardView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;

/**
 * Real-name check: name, ID number and both ID photos (sent as Base64).
 */
public class AuthenticationIDCardPresenter extends BasePresenter {

    private final IAuthenticationIDCardView view;

    public AuthenticationIDCardPresenter(IAuthenticationIDCardView view) {
        this.view = view;
    }

    /**
     * Reads the whole file into memory and returns it as Base64. It is static and package-visible
     * so AuthenticationNoIdCardPresenter can reuse it. try-with-resources closes the file even
     * when reading throws.
     */
    static String image(String path) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(new File(path)))) {
            return source.readByteString().base64();
        }
    }

    public void authentication(String realName, String idCardNo, String frontPath, String backPath, String bankCardSwitch) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCardNo", idCardNo);
        params.put("bankCardSwitch", bankCardSwitch);
        // The front photo is read before the back, so a failure on the front leaves the back
        // unread. Either failure returns before post.
        try {
            params.put("frontImg", image(frontPath));
            params.put("backImg", image(backPath));
        } catch (IOException e) {
            view.authenticationFailed("身份证照片读取失败");
            return;
        }
        post(ServerUrls.authIdCard, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.authenticationSuccess(model.getResponseInfo());
            }

            @Override
            public void failed(String mess) {
                view.authenticationFailed(mess);
            }
        });
    }
}
