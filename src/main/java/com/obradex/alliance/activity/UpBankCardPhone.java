/*
 * Lets the user change the phone number tied to a bank card. initData needs a BankCardModel under
 * the "model" extra and a LoginModel stored in XApplication under "loginModel". It shows the card
 * holder's name, the ID number and the card number. On save it checks the phone field and passes
 * the number and the card to BankPhonePresenter. The presenter answers through bankPhoneSuccess or
 * bankPhoneFailed, and both close the progress dialog opened before the request.
 */
package com.obradex.alliance.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IBankPhoneView;
import com.obradex.alliance.activity.presenter.BankPhonePresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.LoadingUtils;

public class UpBankCardPhone extends BaseActivity implements IBankPhoneView {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.bank_no)
    TextView bank_no;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.save)
    TextView save;

    /**
     * Holds the logged-in user. It is used only to show the ID card number.
     */
    private LoginModel loginModel;
    private BankCardModel mBankCardModel;

    private BankPhonePresenter mBankPhonePresenter;


    @Override
    protected int initContentView() {
        return R.layout.activity_upcard_phone;
    }

    @Override
    protected void initData() {
        mBankPhonePresenter=new BankPhonePresenter(this);
        // Both models must be present, because the lines below use them without a null check.
        loginModel= XApplication.getInstance().get("loginModel",LoginModel.class);
        mBankCardModel= (BankCardModel) getIntent().getSerializableExtra("model");

        name.setText(mBankCardModel.getReadName());
        no.setText(loginModel.getIdcardno());
        bank_no.setText(mBankCardModel.getBankCardno());

        save.setOnClickListener(v -> {
            String phoneNo=phone.getText().toString();
            // Only an empty field is rejected here, with a tip asking for a phone number. The
            // format of the number is not checked in this class.
            if (TextUtils.isEmpty(phoneNo)){
                showTip("请输入手机号");
                return;
            }
            // This dialog stays open until one of the two presenter callbacks closes it.
            LoadingUtils.showProgressDlg(UpBankCardPhone.this);
            mBankPhonePresenter.updateBankPhone(phoneNo,mBankCardModel);
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void bankPhoneSuccess() {
        LoadingUtils.closeProgressDialog();
        // The screen stays open after success, and mBankCardModel is not changed here.
        showTip("修改成功");
    }

    @Override
    public void bankPhoneFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }
}
