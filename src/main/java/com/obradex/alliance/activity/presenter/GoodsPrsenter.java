/*
 * Requests the goods of one dictionary type and hands the decoded GoodsMain object, or the error
 * message, to the view.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IGoodsView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.GoodsMain;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods catalogue of one dictionary type.
 */
public class GoodsPrsenter extends BasePresenter {

    private final IGoodsView view;

    public GoodsPrsenter(IGoodsView view) {
        this.view = view;
    }

    public void getGoods(String dictType) {
        Map<String, Object> params = new HashMap<>();
        params.put("dictType", dictType);
        post(ServerUrls.goodsList, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The whole returnResult decodes into a single GoodsMain rather than into a list.
                view.goodsSuccess(bean(model, GoodsMain.class));
            }

            @Override
            public void failed(String mess) {
                view.goodsFailed(mess);
            }
        });
    }
}
