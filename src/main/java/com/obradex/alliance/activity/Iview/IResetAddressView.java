package com.obradex.alliance.activity.Iview;

/**
 * Callback for adding, changing and deleting an address.
 */
public interface IResetAddressView {

    /**
     * Only adding returns something, an id string. Updates and deletes report success with no
     * data.
     */
    void addAddressSuccess(String id);

    void addAddressFailed(String info);

    void updateAddressSuccess();

    void updateAddressFailed(String info);

    void deleteAddressSuccess();

    void deleteAddressFailed(String info);
}
