/*
 * Checks a card number, a reserved phone and a chosen bank, then asks BankPresenter to add the
 * card with the name and ID number brought in from the previous step. The bank list is fetched on
 * the first tap of the bank field and kept in bankList for later taps. Picking an entry sets
 * bankCode, which the submit check requires. Results come back through the IBankView callbacks,
 * but only the add and bank-name-list ones act here, and each closes the progress dialog opened
 * before its request.
 */
package com.obradex.alliance.activity;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IBankView;
import com.obradex.alliance.activity.presenter.BankPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.BankList;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.widget.TitleView;

import java.util.List;

/**
 * Second real-name step: the name and ID number from the ID step ("ID_NAME", "ID_NO") are checked
 * with a bank card and its reserved phone by adding that card; success finishes real-name.
 */
public class AuthenticationBankActivity extends BaseActivity implements IBankView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_settle_name)
    TextView tvSettleName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_settle_bank_no)
    EditText tvSettleBankNo;
    @BindView(R.id.tv_reserve_phone_no)
    EditText tvReservePhoneNo;
    @BindView(R.id.bank_name)
    TextView bankName;

    private BankPresenter mBankPresenter;
    /**
     * Null until queryBankNameListHand runs; after that it holds whatever the presenter returned,
     * which can be empty.
     */
    private List<BankList.ListBean> bankList;
    private String name;
    private String idNo;
    /**
     * Set only by a pick in the bank dialog. Submitting is refused while it is empty.
     */
    private String bankCode;

    @Override
    protected int initContentView() {
        return R.layout.activity_authentication_bank;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("银行卡认证");
        name = getIntent().getStringExtra("ID_NAME");
        idNo = getIntent().getStringExtra("ID_NO");
        tvSettleName.setText(name);
        tvIdNo.setText(idNo);
        mBankPresenter = new BankPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.bank_name, R.id.btn_next})
    public void onViewClicked(View view) {
        // One handler serves two ids: bank_name opens the bank picker, and any other id (btn_next)
        // submits.
        if (view.getId() == R.id.bank_name) {
            if (bankList != null && bankList.size() > 0) {
                showSelectBankName();
            } else {
                // No list yet, so it is fetched first; queryBankNameListHand then opens the
                // picker.
                LoadingUtils.showProgressDlg(this);
                mBankPresenter.queryBankNameHand();
            }
            return;
        }
        // Spaces are removed before the length check, so "1234 5678 9012 3456" counts as 16
        // characters.
        String cardNo = tvSettleBankNo.getText().toString().replace(" ", "");
        String phone = tvReservePhoneNo.getText().toString();
        // The range is inclusive: 15 and 19 pass, while 14 and 20 show the tip.
        if (cardNo.length() < 15 || cardNo.length() > 19) {
            showTip("输入银行卡号最短15位,最长19位");
        } else if (TextUtils.isEmpty(phone)) {
            showTip("请输入预留手机号");
        } else if (TextUtils.isEmpty(bankCode)) {
            showTip("请选择银行");
        } else {
            LoadingUtils.showProgressDlg(this, "检测中...");
            mBankPresenter.addBank(null, name, cardNo, bankCode, phone, idNo, null);
        }
    }

    private void showSelectBankName() {
        // The dialog items follow bankList's order, so the tapped index `which` points back to the
        // same entry for its bank code.
        String[] names = new String[bankList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = bankList.get(i).getBankName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            bankName.setText(names[which]);
            bankCode = bankList.get(which).getBankCode();
        }).show();
    }

    /**
     * Stores the verified name and number in the cached login, then starts over at the main screen.
     */
    @Override
    public void addBankSuccess(int code, String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
        LoginModel cacheLogin = XApplication.getInstance().get("loginModel", LoginModel.class);
        // Marks the cached login as verified ("1") and writes it back as JSON under the same key.
        cacheLogin.setIdCardStatus("1");
        cacheLogin.setReadName(name);
        cacheLogin.setIdcardno(idNo);
        XApplication.getInstance().put("loginModel", GsonUtil.GsonString(cacheLogin));
        NavigationController.getInstance().jumpTo(MainActivity.class, null);
        NavigationController.getInstance().clear();
    }

    @Override
    public void addBankFailed(String mess) {
        LoadingUtils.closeProgressDialog();
        showTip(mess);
    }

    @Override
    public void queryBankNameListHand(List<BankList.ListBean> dataBeanList) {
        LoadingUtils.closeProgressDialog();
        // The result is kept even when it is empty. The click check needs size > 0, so after an
        // empty result the next tap fetches again.
        bankList = dataBeanList;
        if (bankList != null && bankList.size() > 0) {
            showSelectBankName();
        } else {
            showTip("银行列表为空");
        }
    }

    @Override
    public void queryBankNameFailed(String mess) {
        LoadingUtils.closeProgressDialog();
        showTip(mess);
    }

    /**
     * This screen does not use the remaining IBankView callbacks, so they are left empty.
     */
    @Override
    public void queryBankNameList(List<BankList.ListBean> dataBeanList) {

    }

    @Override
    public void queryBankSuccess(List<BankCardModel> list) {

    }

    @Override
    public void queryBankFailed(String mess) {

    }

    @Override
    public void updateBankSuccess() {

    }

    @Override
    public void updateBankFailed(String mess) {

    }

    @Override
    public void deleteBankSuccess() {

    }

    @Override
    public void deleteBankFailed(String mess) {

    }
}
