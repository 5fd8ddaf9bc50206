/*
 * Lists receive-bar items with keyword search and offset paging in steps of pageSize. initData
 * wires the title button, the list and the refresh and load-more listeners, then loads from offset
 * 0. getData and search send keyword, offset and pageSize to the presenter. receiveBarSuccess
 * replaces the list when offset is 0 and appends otherwise, moving offset forward by pageSize.
 * Tapping an item opens a web page built from cached config. Its hand-over button starts a
 * selection screen whose OK result reloads the list from the start.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IReceiveBarView;
import com.obradex.alliance.activity.presenter.ReceiveBarPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.ReceiveBar;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class ReceiveBarActivity extends BaseActivity implements IReceiveBarView {

    @BindView(R.id.text_empty)
    View textEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.edit_left)
    EditText edit_left;
    /**
     * Reads receiveBarList directly, so notifyDataSetChanged is needed after each change.
     */
    private Adapter mAdapter;
    /**
     * Stays null until the first success; replaced by the result at offset 0 and appended to after
     * that.
     */
    private List<ReceiveBar.ItemsBean> receiveBarList;
    private String index = "0";
    /** The keyword of the last search; paging and refresh keep it. */
    private String keyword = "";
    /**
     * Rows already loaded, counted in steps of pageSize; after two full pages it is 20. Zero means
     * the next result replaces the list.
     */
    private long offset = 0;
    private int pageSize = 10;
    @BindView(R.id.title_view)
    TitleView title_view;
    private ReceiveBarPresenter mReceiveBarPresenter;

    @Override
    protected int initContentView() {
        return R.layout.activity_receive_bar;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        title_view.getmRightView().setOnClickListener(v -> {
            Intent intent = new Intent(this, TurnOverActivity.class);
            intent.putExtra("classType", "receive");
            this.startActivity(intent);
        });
        mAdapter = new Adapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Load-more asks for the next slice at the current offset. Refresh resets to 0 and turns
        // load-more back on, because an empty page may have turned it off.
        refreshLayout.setOnLoadMoreListener(layout -> getData());
        refreshLayout.setOnRefreshListener(layout -> {
            offset = 0;
            layout.setEnableLoadMore(true);
            getData();
        });

        recyclerView.setAdapter(mAdapter);
        offset = 0;
        refreshLayout.setEnableLoadMore(true);
        // Both callbacks close the dialog.
        LoadingUtils.showProgressDlg(this);
        getData();

    }

    public void getData() {
        // A new presenter is made on each call; search uses this field, so getData must have run
        // once before it, which initData does.
        mReceiveBarPresenter = new ReceiveBarPresenter(this);
        mReceiveBarPresenter.getData(keyword, String.valueOf(offset), String.valueOf(pageSize));
    }

    @OnClick(R.id.search)
    public void search() {
        // A new search starts again from the first slice.
        offset = 0;
        refreshLayout.setEnableLoadMore(true);
        LoadingUtils.showProgressDlg(this);
        // The typed text becomes the keyword that getData sends for the next pages.
        keyword = edit_left.getText().toString();
        mReceiveBarPresenter.getData(keyword, String.valueOf(offset), String.valueOf(pageSize));

    }

    @Override
    protected void initListener() {

    }

    class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_receive_bar, viewGroup, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Not null here, because getItemCount returns 0 while the list is null.
            ReceiveBar.ItemsBean receiveBar = receiveBarList.get(i);
            viewHolder.name_tv.setText(receiveBar.getName());
            viewHolder.no_tv.setText(receiveBar.getNo());
            // Hands the merchant over to an ally; a done handover (RESULT_OK, request 1) reloads the list.
            viewHolder.itemView.findViewById(R.id.turn_tv).setOnClickListener(v -> startActivityForResult(
                    new Intent(ReceiveBarActivity.this, SaleToolsSelectPersonActivity.class).putExtra("classType", "receive")
                            .putExtra("pos_id", receiveBar.getId()).putExtra("pos_name", receiveBar.getName()), 1));
            viewHolder.itemView.setOnClickListener(v -> {
                // Reads the config cached under "UrlConfig220" and opens the details page with
                // "?id=" and the item id appended. When the config or that entry is absent, it
                // shows a toast instead.
                UrlConfig config = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (config != null && config.getSysDict().getSysConfH5().getReceiveBarDetails() != null) {
                    Intent intent = new Intent(ReceiveBarActivity.this, WebActivity.class);
                    intent.putExtra("url", config.getSysDict().getSysConfH5().getReceiveBarDetails().getValue() + "?id=" + receiveBar.getId());
                    ReceiveBarActivity.this.startActivity(intent);
                } else {
                    Toast.makeText(ReceiveBarActivity.this, "配置不存在！", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return receiveBarList == null ? 0 : receiveBarList.size();
        }
    }

    /**
     * Holds the two text views so each bind does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name_tv;
        private TextView no_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            no_tv = itemView.findViewById(R.id.no_tv);
        }
    }

    @Override
    public void receiveBarSuccess(List<ReceiveBar.ItemsBean> result) {
        ViseLog.e(offset);
        // At offset 0 the result replaces the list even if it is null or empty, and offset becomes
        // 10. Later, an empty or null page turns load-more off and leaves offset alone. A page of
        // 10 rows at offset 10 instead gives 20 rows and offset 20.
        if (offset == 0) {
            offset = offset + pageSize;
            receiveBarList = result;
        } else {
            if (result == null || result.size() <= 0) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                if (receiveBarList == null) {
                    receiveBarList = new ArrayList<>();
                }
                offset = offset + pageSize;
                receiveBarList.addAll(result);
                ViseLog.e(receiveBarList.size());
            }
        }

        // The empty text depends on the whole list, not only on this page.
        if (receiveBarList != null && receiveBarList.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
        LoadingUtils.closeProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void receiveBarFailed(String message) {
        // Offset is left as it was, so the next load asks for the same slice again.
        showTip(message);
        LoadingUtils.closeProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used by the item's hand-over button.
        if (resultCode == RESULT_OK && requestCode == 1) {
            offset = 0;
            refreshLayout.setEnableLoadMore(true);
            LoadingUtils.showProgressDlg(this);
            getData();
        }
    }

}
