/*
 * Lists the machines of one record. The "type" extra picks the title and, together with the "id"
 * extra, is passed to ToolsPresenter.getAllotTools. Results arrive in toolsSuccess, which refills
 * the list given to ToolsAdapterf and shows or hides the empty-state view. toolsFailed only closes
 * the progress dialog and shows the message.
 */
package com.obradex.alliance.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IToolsView;
import com.obradex.alliance.activity.presenter.ToolsPresenter;
import com.obradex.alliance.adapter.ToolsAdapterf;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.delegate.ToolsDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.MachineModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The machines of one allot ("type" empty) or resale record ("id"), shown as in the machine list;
 * a row opens the machine's web detail.
 */
public class ToolDetail2Activity extends BaseActivity implements IToolsView, OnItemClickTureListener<MachineModel> {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_empty)
    View textEmpty;

    /**
     * This same instance is given to ToolsAdapterf in initData. It is only ever cleared and
     * refilled, never reassigned.
     */
    private List<MachineModel> list = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_tool_detail2;
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing "type" extra gets the
        // allot title.
        titleView.getmTitleView().setText(TextUtils.isEmpty(type) ? "调拨机具" : "转卖机具");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ToolsAdapterf(list, new ToolsDelegate(null, this), this));
        LoadingUtils.showProgressDlg(this);
        // The presenter is not kept in a field. The "type" passed here may be null.
        new ToolsPresenter(this).getAllotTools(getIntent().getStringExtra("id"), type);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void toolsSuccess(List<MachineModel> listreturn) {
        LoadingUtils.closeProgressDialog();
        // Clearing first means a null result empties the screen. For example, three rows followed
        // by a null list give zero rows and the visible empty view.
        list.clear();
        if (listreturn != null) {
            list.addAll(listreturn);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // The empty view is set after the refill, so it matches the rows now shown.
        textEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toolsFailed(String msg) {
        // A failure leaves the current rows and the empty view as they were.
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }

    @Override
    public void onClick(View view, MachineModel model, List<MachineModel> models) {

    }

    @Override
    public boolean onLongClick(View view, MachineModel model) {
        return false;
    }
}
