/*
 * Registers this device by posting a device id and the fixed type "android". On success it passes
 * the server's response info to the view; on error, the failure message.
 */
package com.obradex.alliance.activity.presenter;

import android.content.Context;
import android.provider.Settings;

import com.obradex.alliance.activity.Iview.IPushAddDeviceView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers this install's push token for the logged-in user.
 */
public class PushAddDevicePresenter extends BasePresenter {

    private final IPushAddDeviceView view;

    public PushAddDevicePresenter(IPushAddDeviceView view) {
        this.view = view;
    }

    public void addDevice(Context context) {
        Map<String, Object> params = new HashMap<>();
        // The value sent as deviceToken is the device's Settings.Secure ANDROID_ID, read through
        // the given context's content resolver.
        params.put("deviceToken", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("deviceType", "android");
        post(ServerUrls.addDevice, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // Only the response info text goes to the view; the result itself is not read.
                view.pushAddDeviceSuccess(model.getResponseInfo());
            }

            @Override
            public void failed(String mess) {
                view.pushAddDeviceFailed(mess);
            }
        });
    }
}
