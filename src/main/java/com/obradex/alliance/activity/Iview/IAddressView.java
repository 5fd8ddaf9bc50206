/*
 * Callback pair: a list of AddressModel on success, a message string on failure.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.AddressModel;

import java.util.List;

public interface IAddressView {

    void addressSuccess(List<AddressModel> list);

    void addressFailed(String mess);
}
