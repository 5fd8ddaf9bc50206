package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.BankCardModel;

/**
 * Callback for the withdraw card and the withdrawal itself.
 */
public interface ITiXianView {

    void bankCardSuccess(BankCardModel model);

    void bankCardFailed(String e);

    /**
     * Withdrawal success carries only a tips string, not a result object.
     */
    void withdrawSuccess(String tips);

    void withdrawFailed(String e);
}
