/*
 * Shows a RecyclerView list of machines in one of two modes fixed by the type passed at
 * construction. With a non-null type the rows are checkable and a tap toggles each MachineModel's
 * select flag; with a null type the rows show monthly amount and activation state, and tapping an
 * activated row opens a web page for that machine's serial number. Selection lives in the models,
 * so callers read it back from the list they handed to setData.
 */
package com.obradex.alliance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.MachineModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.ForMathUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount works before setData is called.
     */
    private List<MachineModel> dataList = new ArrayList<>();
    private Context context;
    /**
     * Only compared with null; its content is never read.
     */
    private String type;

    public ToolsAdapter(String type, Context context) {
        this.type = type;
        this.context = context;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must refresh
     * the view; a null list gives zero rows.
     */
    public void setData(List<MachineModel> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ToolsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shanghumingxi, viewGroup, false);
        return new ToolsAdapter.ViewHolder(itemView);
    }

    @Override
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void onBindViewHolder(@NonNull ToolsAdapter.ViewHolder viewHolder, int position) {
        MachineModel machineModel = dataList.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.loading_01);
        // A new time-based signature on every bind gives Glide a fresh cache key, so the picture
        // is fetched again rather than reused from its cache.
        options.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
        Glide.with(context).load(machineModel.getMachinePicUrl()).apply(options).into(viewHolder.img);
        viewHolder.nameTv.setText(machineModel.getSeller_name());
        viewHolder.nameTv.setSingleLine();
        viewHolder.nameTv.setEllipsize(TextUtils.TruncateAt.END);
        if (type != null) {
            //type ！=null 为可勾选的选择模式
            viewHolder.snTv.setText("" + machineModel.getSn_no());
            viewHolder.checkToolsView.setVisibility(View.VISIBLE);
            viewHolder.twoView.setVisibility(View.GONE);
            viewHolder.threeView.setVisibility(View.GONE);
            viewHolder.rightImg.setVisibility(View.GONE);
            // An empty activation time means not activated, shown with colour tv_2; any non-empty
            // time means activated, with tv_1.
            viewHolder.mTypeTv.setText(TextUtils.isEmpty(machineModel.getQpos_activate_time())?"未激活":"已激活");
            viewHolder.mTypeTv.setTextColor(XApplication.getContext().getResources().getColor(TextUtils.isEmpty(machineModel.getQpos_activate_time())?R.color.tv_2:R.color.tv_1));

        } else {
            //type ==null 为查看详情模式
            viewHolder.moneyTv.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(machineModel.getMonthPayAmount())));
            viewHolder.snTv.setText(machineModel.getSn_no());
            viewHolder.checkToolsView.setVisibility(View.GONE);
            viewHolder.nameTv.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the arrow's space, so rows line up whether or not
            // they are activated.
            viewHolder.rightImg.setVisibility(TextUtils.isEmpty(machineModel.getQpos_activate_time())?View.INVISIBLE:View.VISIBLE);
            viewHolder.mTypeTv.setText(TextUtils.isEmpty(machineModel.getQpos_activate_time())?"未激活":"已激活");
            viewHolder.mTypeTv.setTextColor(XApplication.getContext().getResources().getColor(TextUtils.isEmpty(machineModel.getQpos_activate_time())?R.color.tv_2:R.color.tv_1));
        }
        // Set on every bind so a recycled row shows this model's selection rather than the
        // previous one's.
        viewHolder.checkToolsView.setChecked(machineModel.isSelect());
        viewHolder.mainView.setOnClickListener(v -> {
            if (type != null) {
                // Toggles the model first and then mirrors it onto the checkbox, keeping the two
                // in step.
                machineModel.setSelect(!machineModel.isSelect());
                viewHolder.checkToolsView.setChecked(machineModel.isSelect());
                ViseLog.e("GGGG2" + viewHolder.checkToolsView.isChecked());
                machineModel.isSelect();
            } else {
                // Rows without an activation time do nothing when tapped in view mode.
                if (TextUtils.isEmpty(machineModel.getQpos_activate_time())){
                    return;
                }
                UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig != null && urlConfig.getSysDict().getSysConfH5().getToolsDetails() != null) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", urlConfig.getSysDict().getSysConfH5().getToolsDetails().getValue() + "?id=" + machineModel.getSn_no());
                    context.startActivity(intent);

                } else {
                    Toast.makeText(context, "配置不存在！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        viewHolder.checkToolsView.setOnClickListener(v -> {
            ViseLog.d("点击");
            // The checkbox has already toggled itself when this runs, so its new state is copied
            // into the model.
            machineModel.setSelect(viewHolder.checkToolsView.isChecked());
            machineModel.isSelect();
        });

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor via the generated
     * ToolsAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sn_tv)
        TextView snTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.right)
        ImageView rightImg;
        @BindView(R.id.one)
        LinearLayout oneView;
        @BindView(R.id.two)
        LinearLayout twoView;
        @BindView(R.id.three)
        LinearLayout threeView;
        @BindView(R.id.check_tools)
        CheckBox checkToolsView;
        @BindView(R.id.main)
        View mainView;
        @BindView(R.id.type)
        TextView mTypeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
