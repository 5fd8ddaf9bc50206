/*
 * Fetches the machines allocated to the current user with a post that carries only the fields the
 * base class adds, and passes the decoded rows or the failure message to the view.
 */
package com.obradex.alliance.activity.presenter;

import com.google.gson.reflect.TypeToken;
import com.obradex.alliance.activity.Iview.IAllocatedView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.utils.json.Convert;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Machines allocated to the user, as plain rows.
 */
public class AllocatedPersenter extends BasePresenter {

    private final IAllocatedView view;

    public AllocatedPersenter(IAllocatedView view) {
        this.view = view;
    }

    public void getData() {
        post(ServerUrls.allocated, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // Rows are decoded as generic string-keyed maps rather than into a model class, so
                // each row reaches the view with its fields named exactly as in the answer.
                List<Map<String, Object>> rows = Convert.fromJson(model.getReturnResult(),
                        new TypeToken<List<Map<String, Object>>>() {
                        }.getType());
                view.success(rows);
            }

            @Override
            public void failed(String mess) {
                view.failed(mess);
            }
        });
    }
}
