/*
 * Shows one bank card in a list row, filling the bank name, card number and holder name from the
 * model each time the row is bound.
 */
package com.obradex.alliance.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obradex.alliance.R;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.utils.StringUtils;

public class CardListViewHolder extends BaseViewHolder<BankCardModel> {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_default_name)
    TextView tvDefaultName;
    @BindView(R.id.tv_legalPerson)
    TextView tvLegalPerson;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    public CardListViewHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(BankCardModel item) {
        tvBankName.setText(item.getBankName());
        // The raw card number goes through StringUtils.disposeCardNumber before display, so the
        // row shows that method's result rather than the stored value.
        tvBankNo.setText(StringUtils.disposeCardNumber(item.getBankCardno()));
        tvLegalPerson.setText(item.getReadName());

    }
}
