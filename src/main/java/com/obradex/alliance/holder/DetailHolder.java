/*
 * Renders one reward entry: a signed amount, plus a name whose source depends on the reward type
 * fixed at construction. Tapping the row looks up a page address in the application's stored
 * UrlConfig and opens it in WebActivity with the entry's reward id and type appended. Without that
 * configuration it shows a short toast instead.
 */
package com.obradex.alliance.holder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.DetailModle;
import com.obradex.alliance.model.UrlConfig;

public class DetailHolder extends BaseViewHolder<DetailModle> {
    @BindView(R.id.SellerName)
    TextView amountTv;  // 利润金额
    @BindView(R.id.SnNo)
    TextView nameTv;  // 人名
    @BindView(R.id.ll)
    LinearLayout linearLayout;
    /**
     * Used only to launch the page and to show the toast; while it is null, the row ignores taps.
     */
    private BaseActivity baseActivity;
    private String des;
    private String rewardType = "";
    private int type;


    public DetailHolder(ViewGroup parent, View itemView, BaseActivity activity, String des, String rewardType) {
        super(parent, itemView);
        baseActivity=activity;
        this.des=des;
        this.rewardType = rewardType;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DetailModle item) {
        amountTv.setText("+"+item.getRewardAmt());
        // Calling equals on the constant keeps a null rewardType from throwing; these three types
        // show the applicant name and all others the seller name. String.valueOf prints "null"
        // when the chosen name is null.
        if ("credit_card_reward".equals(rewardType) || "loan_reward".equals(rewardType) || "realty_reward".equals(rewardType)) {
            nameTv.setText(String.valueOf(item.getApplyName()));
        } else {
            nameTv.setText(String.valueOf(item.getSellerName()));
        }
        linearLayout.setOnClickListener(v -> {
            if (baseActivity != null) {
                // The configuration is read when the row is tapped, not when it is bound, so a
                // later change to the stored entry takes effect without rebinding.
                UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if(urlConfig !=null && urlConfig.getSysDict().getSysConfH5().getProfitDetails() != null) {
                    Intent intent = new Intent(baseActivity, WebActivity.class);
                    // For reward id 42 and type loan_reward, the address becomes the configured
                    // value followed by "?id=42&rewardType=loan_reward".
                    intent.putExtra("url", urlConfig.getSysDict().getSysConfH5().getProfitDetails().getValue() + "?id=" + item.getRewardId() + "&rewardType=" + rewardType);
                    baseActivity.startActivity(intent);
                }else{
                    Toast.makeText(baseActivity,"配置不存在！",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this, itemView);
    }
}
