/*
 * Feeds the home tab through five independent requests, each posting no fields of its own and each
 * with its own success and failure callbacks on the view. The calls share no state and are not
 * ordered, so their answers can arrive in any order and one failing does not stop the others.
 * Three results decode as lists of item beans, one as a HomeProfit object and one as a plain
 * integer.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IHomeFgView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.CreditList;
import com.obradex.alliance.model.HomeProfit;
import com.obradex.alliance.model.House;
import com.obradex.alliance.model.LoanHot;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;

/**
 * Home tab: month totals, hot loans, cards and houses, unread message count.
 */
public class HomeFgPresenter extends BasePresenter {

    private final IHomeFgView view;

    public HomeFgPresenter(IHomeFgView view) {
        this.view = view;
    }

    public void getHomeProfit() {
        post(ServerUrls.homeProfit, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.homeProfitSuccess(bean(model, HomeProfit.class));
            }

            @Override
            public void failed(String mess) {
                view.homeProfitFailMess(mess);
            }
        });
    }

    public void getLoan() {
        post(ServerUrls.homeLoans, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                view.loanSuccess(list(model, LoanHot.class));
            }

            @Override
            public void failed(String mess) {
                view.loanFailed(mess);
            }
        });
    }

    public void getHomeHotBank() {
        post(ServerUrls.homeCreditCards, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // The element type is the nested ItemsBean, so returnResult must be a bare array
                // of those items, not the outer CreditList wrapper.
                view.hotBankSuccess(list(model, CreditList.DataBean.ItemsBean.class));
            }

            @Override
            public void failed(String mess) {
                view.hotBankFailed(mess);
            }
        });
    }

    public void getHouse() {
        post(ServerUrls.homeHouses, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // Same shape as the card list: returnResult is read as a bare array of
                // House.DataBean.ItemsBean.
                view.HouseSuccess(list(model, House.DataBean.ItemsBean.class));
            }

            @Override
            public void failed(String mess) {
                view.HouseFailed(mess);
            }
        });
    }

    public void getMessNum() {
        post(ServerUrls.unreadCount, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // The unread count is read straight from returnResult with getAsInt, so the answer
                // carries a number, not an object.
                view.successMessNum(model.getReturnResult().getAsInt());
            }

            @Override
            public void failed(String mess) {
                view.failedMessNum(mess);
            }
        });
    }
}
