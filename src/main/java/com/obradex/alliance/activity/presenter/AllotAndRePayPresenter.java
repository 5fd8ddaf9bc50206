/*
 * Wraps four calls behind the machine-allot screen: searching allies, handing a merchant's
 * terminal to another customer, allotting or reselling a batch of machines, and listing allot
 * records. Each method builds a fresh parameter map and posts it through the base class. It then
 * routes the decoded answer or the error message to its own pair of view callbacks, so the view
 * can tell which request finished. No state is kept between calls.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IAllotAndRePayView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.AllotModel;
import com.obradex.alliance.model.DiaoBoModle;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.XiaJiModle;

import java.util.HashMap;
import java.util.Map;

/**
 * Allotting or reselling machines to an ally, handing a merchant over, and the allot records.
 */
public class AllotAndRePayPresenter extends BasePresenter {

    private final IAllotAndRePayView view;

    public AllotAndRePayPresenter(IAllotAndRePayView view) {
        this.view = view;
    }

    /**
     * Allies to pick from; a null keyword lists them all.
     */
    public void selectAlly(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        post(ServerUrls.allies, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.selectAllySuccess(list(model, XiaJiModle.class));
            }

            @Override
            public void failed(String mess) {
                view.selectAllyFailed(mess);
            }
        });
    }

    /**
     * Moves terminal posId to customerNo. Success carries no data, so the view learns only that
     * the server answered "00".
     */
    public void turn(String posId, String customerNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("posId", posId);
        params.put("customerNo", customerNo);
        post(ServerUrls.merchantTurn, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.turnSuccess();
            }

            @Override
            public void failed(String mess) {
                view.turnFailed(mess);
            }
        });
    }

    /**
     * type empty: allot; type set: resell.
     */
    public void allotAndRepay(String customerNo, String number, String snNos, String type) {
        // All four fields are put in the map even when null or empty. The same three fields
        // describe the batch in both cases, and snNos goes out as a single string.
        Map<String, Object> params = new HashMap<>();
        params.put("customerNo", customerNo);
        params.put("number", number);
        params.put("snNos", snNos);
        params.put("type", type);
        post(ServerUrls.allot, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The answer's returnResult is decoded as one AllotModel object, unlike the two
                // list calls in this class.
                view.allotAndRePaySuccess(bean(model, AllotModel.class));
            }

            @Override
            public void failed(String mess) {
                view.allotAndRePayFailed(mess);
            }
        });
    }

    /**
     * direction, the time bounds and type are forwarded unchanged as strings. No checking or
     * formatting of them happens here.
     */
    public void allotAndRepayDetail(String direction, String startTime, String endTime, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("direction", direction);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("type", type);
        post(ServerUrls.allotRecords, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.allotAndRePayDetailsSuccess(list(model, DiaoBoModle.class));
            }

            @Override
            public void failed(String mess) {
                view.allotAndRePayDetailsFailed(mess);
            }
        });
    }
}
