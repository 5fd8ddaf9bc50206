/*
 * Two success shapes for reward details: dataSuccess passes the list plus a pay amount string,
 * dataSuccess2 passes the list alone, with one failure callback.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.PrfitDetail;

import java.util.List;

public interface IPayProfitView {


    void dataSuccess(List<PrfitDetail.RongbiRewardMapBean> list, String payAmount);

    void dataFailed(String mess);

    void dataSuccess2(List<PrfitDetail.RongbiRewardMapBean> rongbiRewardMap);
}
