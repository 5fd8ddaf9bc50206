package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.ZheXianModel;

import java.util.List;
import java.util.Map;

/**
 * Callback for the profit tab's seven-day chart and totals, success or failure message.
 */
public interface IProfitPagerView {

    void sevenMapSuccess(List<ZheXianModel> list);

    void sevenMapFailed(String msg);

    /**
     * Totals arrive as an untyped map, so implementors pick out and cast the values themselves.
     */
    void totalProfitSuccess(Map<String, Object> data);

    void totalProfitFailed(String msg);
}
