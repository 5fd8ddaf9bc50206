/*
 * Each cart action posts its parameters to its own cart URL and answers the one view through a
 * paired success and failure method. getGoods turns the response into a list of ShopGoods. The
 * three changing actions pass back the server's message together with values the caller gave, such
 * as count, select and position. That lets the view update the row it touched without reloading.
 * No state is kept between calls besides the view.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IShopCartView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.ShopGoods;

import java.util.HashMap;
import java.util.Map;

/**
 * The cart: its goods, changing a count, ticking goods and deleting them.
 */
public class ShopCartPresenter extends BasePresenter {

    private final IShopCartView view;

    public ShopCartPresenter(IShopCartView view) {
        this.view = view;
    }

    public void getGoods() {
        post(ServerUrls.cartList, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.getGoodsSuccess(list(model, ShopGoods.class));
            }

            @Override
            public void failed(String mess) {
                view.getGoodsFailed(mess);
            }
        });
    }

    /**
     * Success passes the count and the unit price the server settled for it.
     */
    public void upDateGoods(int id, int count, int codeId, String unitPrice, int position, String machineType) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("count", count);
        params.put("codeId", codeId);
        params.put("unitPrice", unitPrice);
        params.put("machineType", machineType);
        post(ServerUrls.cartUpdate, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // count and position are the caller's own values captured by the callback, not
                // read from the response; only the price comes from the server, read from
                // returnResult as a BigDecimal. For example, setting row 2 to count 3 gives
                // upDateGoodsSuccess(info, 3, price, 2).
                view.upDateGoodsSuccess(model.getResponseInfo(), count, model.getReturnResult().getAsBigDecimal(), position);
            }

            @Override
            public void failed(String mess) {
                view.upDateGoodsFailed(mess);
            }
        });
    }

    /**
     * ids is a JSON array of cart ids; position -1 stands for all rows.
     */
    public void selectDateGoods(String ids, boolean select, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        // The same select value is echoed to selectGoodsSuccess, so the view sets the ticks to
        // what it asked for rather than to anything read from the response.
        params.put("select", select);
        post(ServerUrls.cartSelect, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.selectGoodsSuccess(model.getResponseInfo(), select, position);
            }

            @Override
            public void failed(String mess) {
                view.selectFailed(mess);
            }
        });
    }

    public void deleteDateGoods(String ids) {
        Map<String, Object> params = new HashMap<>();
        // Takes the same JSON-array ids string as selectDateGoods; the view gets only the message,
        // not which rows were removed, so it must work those out itself or reload.
        params.put("ids", ids);
        post(ServerUrls.cartDelete, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.removeGoodsSuccess(model.getResponseInfo());
            }

            @Override
            public void failed(String mess) {
                view.removeFailed(mess);
            }
        });
    }
}
