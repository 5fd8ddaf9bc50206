/*
 * Fills one record row with the people on both sides, a machine count, an activation count and a
 * time. The type passed at construction chooses between two label sets for the first and last
 * lines and stays fixed after that.
 */
package com.obradex.alliance.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obradex.alliance.R;
import com.obradex.alliance.model.DiaoBoModle;

public class AllorViewHolder extends BaseViewHolder<DiaoBoModle> {
    /**
     * An empty or null type selects the first label of each pair in onBindViewHolder; any
     * non-empty type selects the second.
     */
    String mType="";
    @BindView(R.id.sellername_tv)
    TextView sellernameTv;
    @BindView(R.id.payamt_tv)
    TextView payamtTv;
    @BindView(R.id.paytime_tv)
    TextView paytimeTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_tv2)
    TextView type_tv2;
    public AllorViewHolder(ViewGroup parent, View itemView, String type) {
        super(parent, itemView);
        mType = type;
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this, itemView);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DiaoBoModle item) {
        sellernameTv.setText((TextUtils.isEmpty(mType)?"调拨人 : ":"转卖人：")+item.getRefree());
        payamtTv.setText("接收人 : "+item.getCustomerNo());
        typeTv.setText("机器数 : "+item.getMachineNo());
        // The count is turned into text and cut at the first dot, so a value printed as "12.0"
        // shows "12" and "12.7" also shows "12", truncated rather than rounded. The length check
        // covers text such as "." whose split returns no parts.
        String num = String.valueOf(item.getActivateSnCount());
        String[] split = num.split("\\.");
        if (split.length>0){
            num=split[0];
        }
        type_tv2.setText("激活数量 : "+num);
        paytimeTv.setText((TextUtils.isEmpty(mType)?"调拨时间 : ":"转卖时间：")+item.getCreateTime());
    }
}
