/*
 * Fetches the user's addresses by posting an empty parameter map to ServerUrls.addressList. On
 * success the response goes through list(model, AddressModel.class) to the view's addressSuccess;
 * on failure the message goes unchanged to addressFailed.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IAddressView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.AddressModel;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * The user's delivery addresses.
 */
public class AddressPresenter extends BasePresenter {

    /**
     * Receives both callbacks. It is set once in the constructor.
     */
    private final IAddressView view;

    public AddressPresenter(IAddressView view) {
        this.view = view;
    }

    public void queryAddress() {
        post(ServerUrls.addressList, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.addressSuccess(list(model, AddressModel.class));
            }

            @Override
            public void failed(String mess) {
                view.addressFailed(mess);
            }
        });
    }
}
