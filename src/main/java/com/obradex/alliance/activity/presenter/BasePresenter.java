/*
 * The presenters in this package extend this class and send their requests through post. post adds
 * the session key and form token, sends the form with OkGo and decodes the reply into a
 * ResponseModel envelope. The envelope's response code decides the path: the success callback, the
 * forced login dialog, or the failure callback with a message. bean and list then decode the
 * envelope's returnResult into the type a caller needs.
 */
package com.obradex.alliance.activity.presenter;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.obradex.alliance.global.AppConfig;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.json.Convert;
import com.obradex.alliance.utils.view.DialogUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.vise.log.ViseLog;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sends a presenter's request with the session key and the form token, and reads the answer envelope.
 */
public class BasePresenter {

    /**
     * What a request hands back: the envelope on "00", else the message to show.
     */
    protected interface Back {
        void success(ResponseModel model);

        void failed(String mess);
    }

    /**
     * Writes the two session fields into the caller's map, so params must be mutable. Any caller
     * keys named u_key or formToken are overwritten.
     */
    public PostRequest getRequestClient(Map<String, Object> params, String url) {
        params.put("u_key", XApplication.getInstance().getString("u_key"));
        params.put("formToken", XApplication.ID);
        ViseLog.d(url + " " + params);
        return OkGo.post(url).params(params);
    }

    /**
     * Posts params to url: "00" goes to back.success, "-1" (session over) to the login dialog, anything
     * else, an unreadable answer or a failed connection to back.failed.
     */
    protected void post(String url, Map<String, Object> params, final Back back) {
        getRequestClient(params, url).execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                ResponseModel model;
                // A reply that is not valid JSON is caught and treated like a missing envelope. It
                // goes to back.failed with the generic message instead of throwing inside the
                // callback.
                try {
                    model = Convert.fromJson(data, ResponseModel.class);
                } catch (JsonParseException e) {
                    model = null;
                }
                if (model == null) {
                    back.failed(AppConfig.message);
                } else if ("00".equals(model.getResponseCode())) {
                    back.success(model);
                } else if ("-1".equals(model.getResponseCode())) {
                    LoadingUtils.closeProgressDialog();
                    DialogUtils.loginTimeOut(NavigationController.getInstance().getCurrentActivity(),
                            model.getResponseInfo());
                } else {
                    // Any other code, for example "01", forwards the server's responseInfo as the
                    // failure message.
                    back.failed(model.getResponseInfo());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Connection and HTTP errors are logged and reduced to the generic
                // AppConfig.message, so the view never sees the exception.
                ViseLog.e(e);
                back.failed(AppConfig.message);
            }
        });
    }

    /**
     * Decodes returnResult as one object of clazz; for example, bean(model, Goods.class) gives a
     * Goods.
     */
    protected static <T> T bean(ResponseModel model, Class<T> clazz) {
        return Convert.fromJson(model.getReturnResult(), clazz);
    }

    /**
     * TypeToken.getParameterized builds the List-of-clazz type at runtime, so one helper serves
     * every element class. For example, list(model, BankCardModel.class) yields a
     * List<BankCardModel>.
     */
    protected static <T> List<T> list(ResponseModel model, Class<T> clazz) {
        return Convert.fromJson(model.getReturnResult(), TypeToken.getParameterized(List.class, clazz).getType());
    }
}
