/*
 * Callback pair delivering a list of DetailModle, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.DetailModle;

import java.util.List;

public interface IProfitItemView {

    void profitItemSuccess(List<DetailModle> list);

    void profitItemFailed(String mess);
}
