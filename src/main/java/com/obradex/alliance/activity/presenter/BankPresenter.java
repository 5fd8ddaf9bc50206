/*
 * Holds the bank-card requests of the card screens: adding, setting the default, deleting, listing
 * the user's cards and two fetches of the bank list. Each call posts through the base class and
 * maps the answer to view callbacks, decoding lists of model objects where the screen needs them.
 * The two bank-list fetches use the same endpoint and differ only in which success callback gets
 * the result. Both report failure through the same callback.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IBankView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.BankList;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Adding, defaulting and deleting bank cards, and the list of banks.
 */
public class BankPresenter extends BasePresenter {

    private final IBankView view;

    public BankPresenter(IBankView view) {
        this.view = view;
    }

    /**
     * Success passes the new card's id and the server's message.
     */
    public void addBank(String id, String realName, String cardNo, String bankCode, String bankPhone,
                        String idCardNo, String bankName) {
        // cardNo goes out under the key bankCardno, the same field name BankPhonePresenter reads
        // from BankCardModel.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("realName", realName);
        params.put("bankCardno", cardNo);
        params.put("bankCode", bankCode);
        params.put("bankPhone", bankPhone);
        params.put("idCardNo", idCardNo);
        params.put("bankName", bankName);
        post(ServerUrls.bankAdd, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // returnResult must hold a number here, because getAsInt reads the new card's id
                // from it. The server's text comes separately from responseInfo.
                view.addBankSuccess(model.getReturnResult().getAsInt(), model.getResponseInfo());
            }

            @Override
            public void failed(String mess) {
                view.addBankFailed(mess);
            }
        });
    }

    /**
     * Makes the card the default one.
     */
    public void updateBank(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        post(ServerUrls.bankSetDefault, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.updateBankSuccess();
            }

            @Override
            public void failed(String mess) {
                view.updateBankFailed(mess);
            }
        });
    }

    /**
     * Deleting sends only the card id, just as setting the default does, but to a different
     * endpoint.
     */
    public void deleteBank(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        post(ServerUrls.bankDelete, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.deleteBankSuccess();
            }

            @Override
            public void failed(String mess) {
                view.deleteBankFailed(mess);
            }
        });
    }

    /**
     * Bank list for matching a recognised bank name.
     */
    public void queryBankName() {
        post(ServerUrls.bankNames, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // Decoded as a list of BankList.ListBean, the nested row type, not the outer
                // BankList.
                view.queryBankNameList(list(model, BankList.ListBean.class));
            }

            @Override
            public void failed(String mess) {
                view.queryBankNameFailed(mess);
            }
        });
    }

    /**
     * Bank list for picking a bank by hand.
     */
    public void queryBankNameHand() {
        post(ServerUrls.bankNames, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.queryBankNameListHand(list(model, BankList.ListBean.class));
            }

            @Override
            public void failed(String mess) {
                // Failure reports through queryBankNameFailed, the same callback the
                // recognised-name fetch uses.
                view.queryBankNameFailed(mess);
            }
        });
    }

    /**
     * The user's bank cards.
     */
    public void queryBank() {
        post(ServerUrls.bankList, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // Success passes the decoded BankCardModel list, the same type BankPhonePresenter
                // takes for a single card.
                view.queryBankSuccess(list(model, BankCardModel.class));
            }

            @Override
            public void failed(String mess) {
                view.queryBankFailed(mess);
            }
        });
    }
}
