/*
 * Six success/failure callback pairs for home screen data: loans, hot banks, messages, message
 * count, houses and home profit; each failure passes a message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.CreditList;
import com.obradex.alliance.model.HomeProfit;
import com.obradex.alliance.model.House;
import com.obradex.alliance.model.InfoModel;
import com.obradex.alliance.model.LoanHot;

import java.util.List;

public interface IHomeFgView {
    void loanSuccess(List<LoanHot> list);

    void loanFailed(String mess);

    void hotBankSuccess(List<CreditList.DataBean.ItemsBean> list);

    void hotBankFailed(String mess);

    void messSuccess(List<InfoModel> returnResult);

    void messFailMess(String failMess);

    /**
     * Takes a plain int count rather than a list; its failure partner is failedMessNum, with the
     * words in the reverse order.
     */
    void successMessNum(int returnResult);

    void failedMessNum(String failMess);

    void HouseSuccess(List<House.DataBean.ItemsBean> returnResult);

    void HouseFailed(String failMess);

    void homeProfitSuccess(HomeProfit returnResult);

    void homeProfitFailMess(String failMess);
}
