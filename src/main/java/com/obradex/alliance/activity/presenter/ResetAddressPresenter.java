/*
 * Makes three independent address requests, each with its own view success and failure callbacks.
 * Adding sends the four delivery fields and reports the new id. Updating sends the same fields
 * plus the status and the address id. Deleting sends only the id. None of them keeps any state
 * between calls.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IResetAddressView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Adding, editing (or making default) and deleting a delivery address.
 */
public class ResetAddressPresenter extends BasePresenter {

    private final IResetAddressView view;

    public ResetAddressPresenter(IResetAddressView view) {
        this.view = view;
    }

    /**
     * Success passes the new address's id.
     */
    public void addAddress(String takeOperator, String takePhone, String takeAddress, String takeCity) {
        Map<String, Object> params = new HashMap<>();
        params.put("takeOperator", takeOperator);
        params.put("takePhone", takePhone);
        params.put("takeAddress", takeAddress);
        params.put("takeCity", takeCity);
        post(ServerUrls.addressAdd, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The id is read as text, matching the String id that updateAddress and
                // deleteAddress take.
                view.addAddressSuccess(model.getReturnResult().getAsString());
            }

            @Override
            public void failed(String mess) {
                view.addAddressFailed(mess);
            }
        });
    }

    /**
     * Null fields stay as they are; status "1" makes the address the default.
     */
    public void updateAddress(String takeOperator, String takePhone, String takeAddress, String status, String id,
                              String takeCity) {
        Map<String, Object> params = new HashMap<>();
        params.put("takeOperator", takeOperator);
        params.put("takePhone", takePhone);
        params.put("takeAddress", takeAddress);
        // HashMap accepts null values, so a null field is still put under its key here rather than
        // left out.
        params.put("status", status);
        // id selects which address is changed; deleteAddress identifies its address the same way.
        params.put("id", id);
        params.put("takeCity", takeCity);
        post(ServerUrls.addressUpdate, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.updateAddressSuccess();
            }

            @Override
            public void failed(String mess) {
                view.updateAddressFailed(mess);
            }
        });
    }

    public void deleteAddress(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        post(ServerUrls.addressDelete, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.deleteAddressSuccess();
            }

            @Override
            public void failed(String mess) {
                view.deleteAddressFailed(mess);
            }
        });
    }
}
