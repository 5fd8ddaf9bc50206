/*
 * Callback pair delivering a GoodsMain, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.GoodsMain;

public interface IGoodsView {

    void goodsSuccess(GoodsMain goodsMain);

    void goodsFailed(String mess);
}
