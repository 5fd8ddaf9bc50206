/*
 * Posts one cart line (goods type, id, count, unit price and dict id) and passes the server's
 * message text to the view on success.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IGoodCartView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts goods into the cart.
 */
public class GoodCartPresenter extends BasePresenter {

    private final IGoodCartView view;

    public GoodCartPresenter(IGoodCartView view) {
        this.view = view;
    }

    /**
     * count and unitPrice travel as strings exactly as given. No arithmetic or range check is done
     * on them here.
     */
    public void addGoods(String goodsType, String goodsId, String count, String unitPrice, String dictId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsType", goodsType);
        params.put("goodsId", goodsId);
        params.put("count", count);
        params.put("unitPrice", unitPrice);
        params.put("dictId", dictId);
        post(ServerUrls.cartAdd, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // responseInfo, not returnResult, is passed on success, so the view gets the
                // server's confirmation text.
                view.addGoodSuccess(model.getResponseInfo());
            }

            @Override
            public void failed(String mess) {
                view.addGoodFailed(mess);
            }
        });
    }
}
