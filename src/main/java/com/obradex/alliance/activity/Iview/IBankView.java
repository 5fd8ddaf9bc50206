/*
 * Success/failure callbacks for querying, adding, updating and deleting bank cards and for listing
 * bank names; update and delete report success with no data, and each failure passes a message
 * string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.BankList;

import java.util.List;

public interface IBankView {


    void queryBankSuccess(List<BankCardModel> list);

    void queryBankFailed(String mess);


    /**
     * Success on adding a card passes the new card's id and the server's message.
     */
    void addBankSuccess(int cardId, String msg);

    void addBankFailed(String mess);

    void updateBankSuccess();

    void updateBankFailed(String mess);


    void deleteBankSuccess();

    void deleteBankFailed(String mess);


    void queryBankNameList(List<BankList.ListBean> dataBeanList);


    /**
     * Takes the same ListBean list type as queryBankNameList, and the interface declares one
     * name-list failure, queryBankNameFailed, alongside both.
     */
    void queryBankNameListHand(List<BankList.ListBean> dataBeanList);

    void queryBankNameFailed(String mess);
}
