/*
 * Posts a new reserved phone number for one bank card and reports plain success or the error
 * message to the view.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IBankPhoneView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Changing the phone number reserved with a bank card.
 */
public class BankPhonePresenter extends BasePresenter {

    private final IBankPhoneView view;

    public BankPhonePresenter(IBankPhoneView view) {
        this.view = view;
    }

    /**
     * card must not be null. Its id and card number are read to identify the card, so a null card
     * throws before any request is made.
     */
    public void updateBankPhone(String bankPhone, BankCardModel card) {
        Map<String, Object> params = new HashMap<>();
        params.put("bankPhone", bankPhone);
        params.put("id", card.getId());
        params.put("bankCardno", card.getBankCardno());
        post(ServerUrls.bankPhone, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.bankPhoneSuccess();
            }

            @Override
            public void failed(String mess) {
                view.bankPhoneFailed(mess);
            }
        });
    }
}
