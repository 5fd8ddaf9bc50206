/*
 * Shows one withdrawal record in a list row: the amount with a yen sign, the creation time, and a
 * status label whose text and color depend on the record's status string. findViews must run
 * before onBindViewHolder, because it fills the view fields through ButterKnife's generated
 * RecordHolder_ViewBinding. Tapping the row opens TiXianDetailActivity with the model as the
 * "model" extra.
 */
package com.obradex.alliance.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.TiXianDetailActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.RecordModle;
import com.obradex.alliance.utils.view.ViewUtils;
import com.vise.log.ViseLog;

public class RecordHolder extends BaseViewHolder<RecordModle> {
    @BindView(R.id.RemitAmount)
    TextView RemitAmount;

    @BindView(R.id.CreateTime)
    TextView CreateTime;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.main)
    View main;

    @BindView(R.id.right)
    View right;

    /**
     * Used to start the detail screen and to resolve status colors; only the three-argument
     * constructor assigns it.
     */
    private Context context;
    public RecordHolder(ViewGroup parent, View itemView, Context context) {
        super(parent, itemView);
        this.context = context;
    }
    public RecordHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);

    }

    public void findViews() {
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecordModle model) {
        ViseLog.e("¥"+model.getWithdrawalAmount());
        // The amount is concatenated as is, so a value of 12.5 shows as ¥12.5.
        RemitAmount.setText("¥"+model.getWithdrawalAmount());

        ViewUtils.setTextType(XApplication.getContext(),RemitAmount);
        CreateTime.setText(model.getCreateTime());

        // Setting the listener replaces the one from an earlier bind, so a recycled row always
        // opens the record it currently shows.
        main.setOnClickListener(view -> {

            Intent intent = new Intent(context,TiXianDetailActivity.class);
            intent.putExtra("model",model);
            context.startActivity(intent);

        });
        String typeS = "";
        // Reset before the switch because rows are recycled; only FAIL and unrecognized statuses
        // make it visible again.
        right.setVisibility(View.GONE);
        // Only WAIT_MANUAL uses the red color; any unlisted status, such as "CANCELLED", is shown
        // as its raw text in tv_2 with the right view visible.
        switch (model.getStatus()){
            case "WAIT":
                typeS="待付款";
                type.setTextColor(context.getResources().getColor(R.color.tv_2));
                break;
            case "REMIT_ING":
                type.setTextColor(context.getResources().getColor(R.color.tv_2));
                typeS="付款中";
                break;
            case "WAIT_MANUAL":
                typeS="正在处理";
              type.setTextColor(context.getResources().getColor(R.color.a_red));
                break;
            case "SUCCESS":
                type.setTextColor(context.getResources().getColor(R.color.tv_2));
                typeS="提现成功";
                break;
            case "FAIL":
                type.setTextColor(context.getResources().getColor(R.color.tv_2));
                typeS="提现失败";
                right.setVisibility(View.VISIBLE);
                break;
            default:
                type.setTextColor(context.getResources().getColor(R.color.tv_2));
                typeS=model.getStatus();
                right.setVisibility(View.VISIBLE);
                break;
        }
        type.setText(typeS);
    }
}
