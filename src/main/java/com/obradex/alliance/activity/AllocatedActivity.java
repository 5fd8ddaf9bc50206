/*
 * Shows a pull-to-refresh list of machines loaded through AllocatedPersenter, where each row is a
 * map from string keys to values. The first load and each pull-down call getData. success then
 * stores the returned list, shows or hides the empty view, and notifies the inner adapter, which
 * reads the activity's list field directly. Tapping an activated row opens WebActivity at the
 * configured tool-details page with the serial as id; other rows ignore taps.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IAllocatedView;
import com.obradex.alliance.activity.presenter.AllocatedPersenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.LoadingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

public class AllocatedActivity extends BaseActivity implements IAllocatedView {

    @BindView(R.id.brank_Recycle)
    RecyclerView brank_Recycle;
    private AllocatedPersenter mAllocatedPersenter;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.text_empty)
    View text_empty;
    /**
     * Reads the outer list field directly, so success only has to swap the reference and call
     * notify.
     */
    private AllocatedAdapter mAllocatedAdapter;

    /**
     * Null until the first success, so getItemCount reports 0 before then.
     */
    private List<Map<String, Object>> list;
    @Override
    protected void initListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_allocated;
    }

    @Override
    protected void initData() {
        mAllocatedPersenter = new AllocatedPersenter(this);

        mAllocatedAdapter = new AllocatedAdapter();
        brank_Recycle.setLayoutManager(new LinearLayoutManager(this));
        brank_Recycle.setAdapter(mAllocatedAdapter);


        // Only pull-down refresh is enabled; each refresh reloads the whole list through getData.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(refreshlayout -> mAllocatedPersenter.getData());

        LoadingUtils.showProgressDlg(this);
        mAllocatedPersenter.getData();
    }

    @Override
    public void success(List<Map<String, Object>> dataList) {
        // The returned reference is stored without copying; a null or empty result shows the empty
        // view.
        list = dataList;
        if (this.list != null && this.list.size() > 0) {
            text_empty.setVisibility(View.GONE);
        } else {
            text_empty.setVisibility(View.VISIBLE);
        }
        // Both success and failure close the dialog and finish the refresh, so the spinner stops
        // either way.
        LoadingUtils.closeProgressDialog();
        smartrefreshlayout.finishRefresh();
        mAllocatedAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String msg) {
        showTip(msg);
        LoadingUtils.closeProgressDialog();
        smartrefreshlayout.finishRefresh();
    }

    class AllocatedAdapter extends RecyclerView.Adapter<AllocatedViewHolder> {
        @NonNull
        @Override
        public AllocatedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AllocatedViewHolder(getLayoutInflater().inflate(R.layout.item_allocated, parent, false));
        }

        @SuppressLint({"SetTextI18n", "CheckResult"})
        @Override
        public void onBindViewHolder(@NonNull AllocatedViewHolder holder, int position) {
            // Each row reads the keys "sn号", "激活状态" and "machinePicUrl".
            Map<String, Object> map = list.get(position);
            for (String key : map.keySet()) {
                System.out.println(key + ":" + map.get(key));
            }
            holder.sn_tv.setText(String.valueOf(map.get("sn号")));
            // Only the exact text "已激活" counts as activated. A missing key becomes "null" through
            // String.valueOf and falls into the not-activated branch.
            holder.type.setText(String.valueOf(map.get("激活状态")).equals("已激活") ? "已激活 >" : "未激活");
            holder.type.setTextColor(XApplication.getContext().getResources().getColor(String.valueOf(map.get("激活状态")).equals("已激活") ? R.color.tv_1 : R.color.tv_2));

            holder.itemView.setOnClickListener(view->{
                if(String.valueOf(map.get("激活状态")).equals("已激活")) {
                    // The page address comes from the config stored under "UrlConfig220". If that
                    // config or its toolsDetails entry is null, a toast appears instead.
                    UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                    if (urlConfig != null && urlConfig.getSysDict().getSysConfH5().getToolsDetails() != null) {
                        Intent toWebView = new Intent(mContext, WebActivity.class);
                        // The serial is appended as the id query parameter; for serial ABC the URL
                        // is the configured value followed by "?id=ABC".
                        toWebView.putExtra("url", urlConfig.getSysDict().getSysConfH5().getToolsDetails().getValue()+"?id="+map.get("sn号"));
                        mContext.startActivity(toWebView);
                    } else {
                        Toast.makeText(mContext, "配置不存在！", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            RequestOptions requestOptions = new RequestOptions();
            // The loading_01 drawable shows until Glide finishes loading the picture.
            requestOptions.placeholder(R.drawable.loading_01);
            Glide.with(XApplication.getContext()).load(map.get("machinePicUrl")).apply(requestOptions).into(holder.img);
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    static class AllocatedViewHolder extends RecyclerView.ViewHolder {

        TextView sn_tv;
        TextView date_tv;
        TextView type;
        ImageView img;

        AllocatedViewHolder(View itemView) {
            super(itemView);
            sn_tv = itemView.findViewById(R.id.sn_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            type = itemView.findViewById(R.id.type);
            img = itemView.findViewById(R.id.img);
        }
    }
}
