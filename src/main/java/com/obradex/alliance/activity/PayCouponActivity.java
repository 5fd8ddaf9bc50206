/*
 * Shows a coupon item bought with money and points, lets the user pick a delivery address, and
 * places the order after a payment-password check. Loading runs as a chain: initData asks
 * PayCouponPresenter for the item by the intent's id, couponOrderSuccess renders it and then
 * requests addresses, and addressSuccess fills in the first address. Submitting runs a second
 * chain: a user refresh through UkLoginPresenter, then a dialog or password popup chosen by
 * account status, password verification, and finally payOrder. The isPaying flag blocks a second
 * submit while that chain runs, and it is cleared on each failure and finishing branch shown.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IAddressView;
import com.obradex.alliance.activity.Iview.ICheckPayPassWordView;
import com.obradex.alliance.activity.Iview.IPayCouponView;
import com.obradex.alliance.activity.Iview.IUkLoginView;
import com.obradex.alliance.activity.presenter.AddressPresenter;
import com.obradex.alliance.activity.presenter.CheckPayPassWordPresenter;
import com.obradex.alliance.activity.presenter.PayCouponPresenter;
import com.obradex.alliance.activity.presenter.UkLoginPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.AddressModel;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.Task;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.WithdrawPop;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.vise.log.ViseLog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayCouponActivity extends BaseActivity implements IPayCouponView, IAddressView, ICheckPayPassWordView, IUkLoginView {
    /**
     * Public and static so it can be set from outside this instance; doAddress reads it and
     * onDestroy clears it, so a chosen address does not carry into the next opening of this
     * screen.
     */
    public static AddressModel addressModel;
    private PayCouponPresenter mPayCouponPresenter;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.adress_name_tv)
    TextView adress_name_tv;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.sum_tv)
    TextView sum_tv;
    @BindView(R.id.sub_sum_tv)
    TextView sub_sum_tv;
    /**
     * Quantity kept as a string because it is sent to payOrder as-is and parsed into a BigDecimal
     * for totals; it stays "0" when the intent has no count.
     */
    private String count = "0";
    private String mId;
    private Task task;
    private AddressPresenter mAddressPresenter;
    private String takeOperator;
    private String takePhone;
    private String takeAddress;
    private String takeCity;
    private String mPayPassword;
    /**
     * Set on submit and reset when the order chain ends or is abandoned; onClick refuses to start
     * another chain while it is true.
     */
    private boolean isPaying = false;
    private UkLoginPresenter mUkLoginPresenter;
    private CheckPayPassWordPresenter mCheckPayPassWordPresenter;
    /**
     * Static self-reference so other screens can reach this one. It is cleared in onDestroy.
     */
    @SuppressLint("StaticFieldLeak")
    public static PayCouponActivity mPayCouponActivity;
    @Override
    protected int initContentView() {
        return R.layout.activity_pay_coupon;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Reset here so the screen starts unlocked.
        isPaying = false;
        mUkLoginPresenter = new UkLoginPresenter(this);
        mCheckPayPassWordPresenter = new CheckPayPassWordPresenter(this);
        mAddressPresenter = new AddressPresenter(this);
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mPayCouponPresenter = new PayCouponPresenter(this);
        // The dialog opened here is closed by couponOrderFailed, or after the item loads by
        // addressSuccess or addressFailed.
        LoadingUtils.showProgressDlg(this);
        mPayCouponPresenter.getData(mId);
        // This local shadows the field; only a non-empty extra overrides the default "0", so a
        // missing count shows "x0".
        String count = intent.getStringExtra("count");
        if (!TextUtils.isEmpty(count)) {
            this.count = count;
        }
        sum_tv.setText("x" + this.count);
        // Published here and nulled again in onDestroy.
        mPayCouponActivity = PayCouponActivity.this;
    }

    @Override
    protected void initListener() {
        LoadingUtils.showProgressDlg(this);
    }

    @SuppressLint("SetTextI18n")
    public void doAddress() {
        // With no address chosen, addressTv keeps its placeholder text, and that text blocks
        // submitting in onClick.
        if (addressModel == null) {
            return;
        }
        namePhone.setVisibility(View.VISIBLE);
        adress_name_tv.setVisibility(View.VISIBLE);
        // The take* fields cached here are exactly what checkPayPassWordSuccess sends with the
        // order, so the displayed and submitted address stay in step.
        takeAddress = addressModel.getTakeAddress();
        takeOperator = addressModel.getTakeOperator();
        takePhone = addressModel.getTakePhone();
        takeCity = addressModel.getTemp1();
        // Appending "" turns a null value into the text "null" rather than passing null to
        // setText.
        addressTv.setText(takeAddress + "");
        adress_name_tv.setText(takeOperator + "");
        namePhone.setText("  " + takePhone);
    }

    @SuppressLint("SetTextI18n")
    private void setView() {
        if (task == null) {
            return;
        }
        Glide.with(this).load(task.getPic()).into(image);
        name_tv.setText(task.getTitle());
        BigDecimal reward = task.getReward();
        // A positive reward shows cash plus points; a zero, negative or null reward shows points
        // only. Subtotals multiply by count: with reward 10, points 5 and count "3", money_tv
        // reads ¥10+5 and sub_sum_tv reads ¥30+15, each followed by the points label.
        if (reward != null && reward.compareTo(BigDecimal.ZERO) > 0) {
            money_tv.setText("¥" + reward + "+" + task.getPoints() + "积分");
            sub_sum_tv.setText("¥" + reward.multiply(new BigDecimal(count)) + "+" + task.getPoints().multiply(new BigDecimal(count)) + "积分");
        } else {
            money_tv.setText(task.getPoints() + "积分");
            sub_sum_tv.setText(task.getPoints().multiply(new BigDecimal(count)) + "积分");
        }
    }

    @Override
    public void payCouponSuccess(int id) {
        isPaying = false;
        LoadingUtils.closeProgressDialog();
        // The order-detail page URL comes from a cached config; each level is null-checked, and
        // the created order id is appended as the id query parameter.
        UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (urlConfig != null && urlConfig.getSysDict() != null && urlConfig.getSysDict().getSysConfH5() != null &&
                urlConfig.getSysDict().getSysConfH5().getTaskOrder() != null) {
            Intent intent = new Intent(PayCouponActivity.this, WebActivity.class);
            intent.putExtra("url", urlConfig.getSysDict().getSysConfH5().getTaskOrder().getValue() + "?id=" + id);
            startActivity(intent);
        } else {
            showTip("配置文件问题");
        }
        // Runs on both branches, so the screen closes after a successful payment even when the
        // detail page cannot be opened.
        finish();
    }

    @Override
    public void payCouponFailed(String msg) {
        isPaying = false;
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }

    @Override
    public void couponOrderSuccess(Task task) {
        this.task = task;
        setView();
        // The address request starts only after the item has loaded, and its callbacks close the
        // loading dialog opened in initData.
        mAddressPresenter.queryAddress();
    }

    @Override
    public void couponOrderFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }

    @OnClick(R.id.submit_tv)
    public void onClick() {
        if (isPaying) {
            showTip("支付中请稍等");
            return;
        }
        // Compares the shown text with the placeholder literal; doAddress replaces that text once
        // an address exists.
        if (addressTv.getText().toString().equals("请选择收货地址")) {
            showTip("请选择收货地址");
            return;
        }
        // Locked before the async user refresh so taps during the round trip are rejected.
        isPaying = true;
        LoadingUtils.showProgressDlg(this);
        mUkLoginPresenter.getUser();
    }

    @OnClick(R.id.address_relateivte)
    public void onClickAdress() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("select", "select");
        NavigationController.getInstance().jumpTo(AddressMangerActivity.class, mapParams);
    }

    @Override
    public void addressSuccess(List<AddressModel> addressModel) {
        LoadingUtils.closeProgressDialog();
        if (addressModel != null && addressModel.size() > 0) {
            // Takes the first address in the list; an empty or null list keeps whatever
            // addressModel already holds.
            PayCouponActivity.addressModel = addressModel.get(0);
        }
        doAddress();
        LoadingUtils.closeProgressDialog();
    }

    @Override
    public void addressFailed(String msg) {
        showTip(msg);
        LoadingUtils.closeProgressDialog();
    }

    @Override
    public void checkPayPassWordSuccess() {
        // Reached only after the password typed into the popup was verified; sends that same
        // password, the quantity and the cached address fields.
        mPayCouponPresenter.payOrder(mPayPassword, mId, count, takeOperator, takePhone, takeAddress, takeCity);
    }

    @Override
    public void checkPayPassWordFailed(String msg) {
        isPaying = false;
        showTip(msg);
        LoadingUtils.closeProgressDialog();
    }

    @Override
    public void ukLoginSuccess() {
        LoadingUtils.closeProgressDialog();
        // The user model is read from the application cache after UkLoginPresenter reports
        // success.
        LoginModel data = XApplication.getInstance().get("loginModel", LoginModel.class);
        // Three outcomes: identity status "4" offers to complete profile info, a payment-password
        // flag of "1" opens the password popup, and anything else prompts the user to set a
        // payment password. Only the popup branch keeps isPaying set; the two dialog branches
        // release it right away.
        if (data.getIdCardStatus().equals("4")) {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.getContent().setText("请完善信息后进行提现操作");
            commonDialog.getOk().setText("完善信息");
            commonDialog.getCancel().setVisibility(View.VISIBLE);
            commonDialog.getCancel().setOnClickListener(view -> commonDialog.dismiss());
            commonDialog.getOk().setOnClickListener(view -> {
                startActivity(new Intent(PayCouponActivity.this, AuthenticationNoIdCardActivity.class));
                commonDialog.dismiss();
            });
            commonDialog.show();
            isPaying = false;
        } else if (!TextUtils.isEmpty(data.getIsSetPaymentPassword()) && (data.getIsSetPaymentPassword().equals("1"))) {
            ViseLog.e("yes");
            WithdrawPop withdrawPop = new WithdrawPop(this);
            withdrawPop.showAtLocation(this.getMainView(), Gravity.BOTTOM, 0, 0);
            // The popup's amount and remark fields are hidden here, leaving only the password
            // entry and its label.
            withdrawPop.getMoney().setVisibility(View.GONE);
            withdrawPop.getMoney_tv().setVisibility(View.GONE);
            withdrawPop.getRemark().setVisibility(View.GONE);
            withdrawPop.getContent().setText("购买");
            withdrawPop.getClose().setOnClickListener(view -> {
                isPaying = false;
                withdrawPop.dismiss();
            });
            ViewUtils.setTextType(PayCouponActivity.this, withdrawPop.getMoney());
            ViewUtils.setTextType(PayCouponActivity.this, withdrawPop.getMoney_tv());
            // Entering a password closes the popup, stores it for payOrder and starts
            // verification; the close button releases isPaying instead.
            withdrawPop.setCallBack(password -> {
                withdrawPop.dismiss();
                this.mPayPassword = password;
                LoadingUtils.showProgressDlg(PayCouponActivity.this);
                mCheckPayPassWordPresenter.authentication(password);
            });
        } else {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.getContent().setText("为了你的账户安全请先设置支付密码，再进行支付操作");
            commonDialog.getOk().setText("设置");
            commonDialog.getOk().setOnClickListener(view -> {
                Intent intent = new Intent(PayCouponActivity.this, UpdatePhoneOldActivity.class);
                intent.putExtra("isPayPassWord", "1");
                startActivity(intent);
                commonDialog.dismiss();
            });
            commonDialog.getCancel().setOnClickListener(view -> commonDialog.dismiss());
            commonDialog.show();
            isPaying = false;
        }
    }

    @Override
    public void ukLoginFailed(String msg) {
        isPaying = false;
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the statics drops the references to the address and to this activity once it is
        // destroyed.
        PayCouponActivity.addressModel = null;
        mPayCouponActivity = null;
    }
}
