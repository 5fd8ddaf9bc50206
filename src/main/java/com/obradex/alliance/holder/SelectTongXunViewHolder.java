/*
 * Shows one subordinate entry in a list row: the customer name in tv1 and the customer number
 * after an invitation-code label in tv2. findViews binds both views through ButterKnife and must
 * run before onBindViewHolder.
 */
package com.obradex.alliance.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obradex.alliance.R;
import com.obradex.alliance.model.XiaJiModle;

public class SelectTongXunViewHolder  extends BaseViewHolder<XiaJiModle> {

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    public SelectTongXunViewHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }
    public void findViews() {
        ButterKnife.bind(this,itemView);
    }
    public void onBindViewHolder(XiaJiModle model) {
        tv1.setText(model.getCustomerName());
        tv2.setText("邀请码："+model.getCustomerNo());

    }

}
