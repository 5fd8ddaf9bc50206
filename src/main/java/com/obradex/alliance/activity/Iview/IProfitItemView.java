package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.DetailModle;

import java.util.List;

/**
 * Callback for the profit item list, success or failure message.
 */
public interface IProfitItemView {

    void profitItemSuccess(List<DetailModle> msg);

    void profitItemFailed(String mess);
}
