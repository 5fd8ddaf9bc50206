/*
 * Both methods post the year, read the response into a model and flatten one of its month maps
 * into a list of Two pairs, key then value. Income comes as string values from Currency and
 * machine counts as object values from Tools. Both failures go to the same dataFailed, so the view
 * cannot tell from that callback alone which request failed.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.ITeamProfitView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.Currency;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.Tools;
import com.obradex.alliance.model.Two;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A year of team figures by month: team income and team new machines, each as month-value rows.
 */
public class TeamProfitPresenter extends BasePresenter {

    private final ITeamProfitView view;

    public TeamProfitPresenter(ITeamProfitView view) {
        this.view = view;
    }

    public void getCurrencyData(String year) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        post(ServerUrls.teamCurrency, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // The rows follow the map's own iteration order; nothing here sorts them by month.
                List<Two> months = new ArrayList<>();
                for (Map.Entry<String, String> entry : bean(model, Currency.class).getTeamRongBiofMonth().entrySet()) {
                    months.add(new Two(entry.getKey(), entry.getValue()));
                }
                view.currencySuccess(months);
            }

            @Override
            public void failed(String mess) {
                view.dataFailed(mess);
            }
        });
    }

    public void getToolsData(String year) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        post(ServerUrls.teamMachines, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                List<Two> months = new ArrayList<>();
                // Same loop as the income case, but the values are Objects, so Two receives
                // whatever type the model holds for each month.
                for (Map.Entry<String, Object> entry : bean(model, Tools.class).getTeamAddMachineOfMonth().entrySet()) {
                    months.add(new Two(entry.getKey(), entry.getValue()));
                }
                view.toolsSuccess(months);
            }

            @Override
            public void failed(String mess) {
                view.dataFailed(mess);
            }
        });
    }
}
