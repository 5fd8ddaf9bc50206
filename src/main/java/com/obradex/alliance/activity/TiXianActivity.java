/*
 * Runs the earnings withdrawal screen. On start it requests the available balance and the bank
 * card together, and keeps a loading dialog open until both answers arrive. While the user types,
 * a text watcher shows the balance, a minimum-amount notice, or the amount that would arrive after
 * the 7.5% tax and 2-unit fee. Pressing next refreshes the user through UkLoginPresenter, then
 * check() validates the card, identity status, payment password and amount, and opens WithdrawPop
 * to collect the password. The withdrawal is submitted only after CheckPayPassWordPresenter
 * accepts that password, and the instance flag isTixian blocks a second popup while an attempt is
 * open.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.ICheckPayPassWordView;
import com.obradex.alliance.activity.Iview.IProfitView;
import com.obradex.alliance.activity.Iview.ITiXianView;
import com.obradex.alliance.activity.Iview.IUkLoginView;
import com.obradex.alliance.activity.presenter.CheckPayPassWordPresenter;
import com.obradex.alliance.activity.presenter.ProfitPresenter;
import com.obradex.alliance.activity.presenter.TiXianPresenter;
import com.obradex.alliance.activity.presenter.UkLoginPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.BankImgs;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.utils.glide.GlideRoundTransform;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.WithdrawPop;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.obradex.alliance.widget.dialog.SFTipsDialog;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 提现界面
 */
public class TiXianActivity extends BaseActivity implements ITiXianView, IUkLoginView, IProfitView,ICheckPayPassWordView {
    @BindView(R.id.tv_prfio_cance)
    TextView tvPrfioCance;
    @BindView(R.id.all_tixian)
    TextView allTixian;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.activity_yan_jin)
    LinearLayout activityYanJin;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_default_name)
    TextView defaultName;
    @BindView(R.id.tv_legalPerson)
    TextView name;
    @BindView(R.id.tv_bank_no)
    TextView bankNo;
    @BindView(R.id.edit)
    EditText mEditView;
    @BindView(R.id.bank)
    RelativeLayout swipe_content;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * The fixed fee is subtracted after the amount is multiplied by mRate. BigDecimal keeps the
     * displayed estimate free of binary rounding.
     */
    private BigDecimal mCost;
    private BigDecimal mRate;

    /**
     * Set by profitSuccess. check() compares it as a double against the typed amount, and the
     * all-withdraw button copies it into the input.
     */
    private Double balance = Double.valueOf("0");

    /**
     * Static, so the card outlives this instance and is shared with any other. onResume renders it
     * again each time the screen returns.
     */
    public static BankCardModel mBankCardModel;

    private TiXianPresenter mTiXianPresenter;
    private UkLoginPresenter mUkLoginPresenter;
    private ProfitPresenter mProfitPresenter;
    private CheckPayPassWordPresenter mCheckPayPassWordPresenter;

    /**
     * Filled by the popup callback and sent again with the withdrawal request after verification
     * succeeds.
     */
    private String mPayPassword = "";
    WithdrawPop withdrawPop;
    /**
     * Static result flag. initData sets it to false and withdrawSuccess sets it to true; this
     * class never reads it.
     */
    public static boolean isTiXian;
    /**
     * Instance guard that check() sets when the password popup opens. Closing the popup, any key
     * press, onResume, a failed withdrawal and showTips all clear it.
     */
    private boolean isTixian = false;

    /**
     * Describes the same rate and fee that mRate and mCost apply.
     */
    String remarksString = "提现说明：\n" +
            "1、每笔收取7.5%税费+2元手续费\n" +
            "2、提现时间为9:00~18:00\n" +
            "3、提现金额小于500元实时到账；大于500元工作日2小时内到账，节假日于次工作日到账";

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        isTixian=false;
        remark.setText(remarksString);
        isTiXian = false;
        mTiXianPresenter = new TiXianPresenter(this);
        mUkLoginPresenter = new UkLoginPresenter(this);
        mProfitPresenter = new ProfitPresenter(this);
        mCheckPayPassWordPresenter = new CheckPayPassWordPresenter(this);

        // The right-hand title button opens the withdrawal records screen.
        titleView.getmRightView().setOnClickListener(v -> NavigationController.getInstance().jumpTo(TiXianRecordActivity.class, null));

        // 到账金额 = 提现金额 * 0.925 - 2
        mRate = new BigDecimal("0.925");
        mCost = new BigDecimal("2");
        // flush() closes this dialog once both getData requests have answered.
        LoadingUtils.showProgressDlg(this, "请稍等...");
        getData();

        mEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputString = s.toString();
                if (inputString.startsWith(".")) {
                    inputString = "";
                }
                // Detaching the watcher around setText stops setText from firing onTextChanged
                // again. setSelection then moves the cursor back to the end, because setText
                // resets it.
                mEditView.removeTextChangedListener(this);
                mEditView.setText(inputString);
                mEditView.addTextChangedListener(this);
                mEditView.setSelection(inputString.length());

                // An empty field is treated as zero, which shows the available balance instead of
                // an estimate.
                if (TextUtils.isEmpty(inputString)) {
                    inputString = "0";
                }
                // A trailing dot is dropped so the text parses: "12." becomes "12". replace
                // removes every dot, not only the last one.
                if (inputString.endsWith(".")) {
                    inputString = inputString.replace(".", "");
                }
                if (inputString.equals("0")) {
                    tvPrfioCance.setText("可用余额：" + String.valueOf(balance));
                } else {
                    // Amounts under 5 show the minimum notice instead of an estimate; for example,
                    // "3" parses to 3.0.
                    if (Double.parseDouble(inputString) < 5) {
                        tvPrfioCance.setText("最小提现金额为5元");
                    } else {
                        // Estimate = input × 0.925 − 2, truncated to 2 places. For example, 100
                        // gives 92.500 − 2 = 90.50, and 5 gives 4.625 − 2 = 2.625, shown as 2.62.
                        BigDecimal input = new BigDecimal(inputString);
                        BigDecimal operate = input.multiply(mRate);
                        tvPrfioCance.setText("到账金额：" + operate.subtract(mCost).setScale(2, BigDecimal.ROUND_DOWN) + "元 ");
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Both flags are reset before the two requests are sent, so flush waits for this new pair of
     * answers.
     */
    private void getData() {
        isProfit = false;
        isBank = false;
        mProfitPresenter.getProfitData();
        mTiXianPresenter.queryBank();
    }

    /**
     * Fills the card area from mBankCardModel and does nothing when it is null. The icon and
     * background style come from BankImgs.map, looked up by bank name.
     */
    @SuppressLint("CheckResult")
    private void setBankView() {
        if (mBankCardModel != null) {
            bankNo.setText(StringUtils.disposeCardNumber(mBankCardModel.getBankCardno()));
            name.setText(mBankCardModel.getReadName());
            tvBankName.setText(mBankCardModel.getBankName());
            // The default label shows when the flag is null or anything other than "0". Only "0"
            // hides it.
            if (mBankCardModel.getFlag() == null) {
                defaultName.setVisibility(View.VISIBLE);
            } else {
                if (!mBankCardModel.getFlag().equals("0")) {
                    defaultName.setVisibility(View.VISIBLE);
                } else {
                    defaultName.setVisibility(View.GONE);
                }
            }

            // With no map entry for the bank name, the icon and background keep whatever they
            // showed before.
            if (BankImgs.map.get(mBankCardModel.getBankName()) != null) {
                String iconUrl = BankImgs.map.get(mBankCardModel.getBankName()).getImgUrl();
                String type = BankImgs.map.get(mBankCardModel.getBankName()).getBackground();
                if (!TextUtils.isEmpty(iconUrl)) {
                    RequestOptions requestOptions = new RequestOptions();
                    // Memory caching is skipped, a load error falls back to the plain bank icon,
                    // and the corners are rounded with radius 20.
                    requestOptions.skipMemoryCache(true)
                            .error(R.mipmap.bank_putong)
                            .transform(new GlideRoundTransform(this, 20));
                    Glide.with(this)
                            .asBitmap()
                            .load(iconUrl)
                            .apply(requestOptions)
                            .into(iv_icon);
                } else {
                    iv_icon.setImageResource(R.mipmap.bank_putong);
                }

                // An empty or unknown style name falls back to the plain background with the gold
                // label color.
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "yellow":
                            swipe_content.setBackgroundResource(R.mipmap.yellow);
                            defaultName.setTextColor(Color.parseColor("#FD9B42"));
                            break;
                        case "red":
                            swipe_content.setBackgroundResource(R.mipmap.red);
                            defaultName.setTextColor(Color.parseColor("#FD5F39"));
                            break;
                        case "green":
                            swipe_content.setBackgroundResource(R.mipmap.green);
                            defaultName.setTextColor(Color.parseColor("#35CB8B"));
                            break;
                        case "blue":
                            swipe_content.setBackgroundResource(R.mipmap.blue);
                            defaultName.setTextColor(Color.parseColor("#5573FC"));
                            break;
                        default:
                            swipe_content.setBackgroundResource(R.mipmap.putong);
                            defaultName.setTextColor(Color.parseColor("#DDB577"));
                            break;
                    }
                } else {
                    swipe_content.setBackgroundResource(R.mipmap.putong);
                    defaultName.setTextColor(Color.parseColor("#DDB577"));
                }
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ti_xian;

    }

    /**
     * Opens card management with the extra "tixian" set to "1".
     */
    @OnClick(R.id.bank)
    public void toBank() {
        Intent intent = new Intent(this, BankCardManagerActivity.class);
        intent.putExtra("tixian", "1");
        startActivity(intent);
    }

    /**
     * Shows the static card again on return, for example after visiting card management.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isTixian=false;
        setBankView();
    }

    /**
     * all_tixian writes the balance into the field, and the text watcher then updates the
     * estimate. btn_next does not validate here; check() runs only after ukLoginSuccess.
     */
    @OnClick({R.id.all_tixian, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tixian:
                mEditView.setText(String.valueOf(balance));
                break;
            case R.id.btn_next:
                LoadingUtils.showProgressDlg(this);
                mUkLoginPresenter.getUser();
                break;
        }
    }

    /**
     * The gates run in order: a card must be selected, identity status must not be "4", the
     * payment-password flag must be "1", and the amount must be positive, no more than the
     * balance, at least 5, and not already in a popup. The first gate that fails stops the flow.
     */
    @SuppressLint("SetTextI18n")
    private void check() {
        if (mBankCardModel == null) {
            showTip("请选择银行卡");
            return;
        }
        LoginModel model = XApplication.getInstance().get("loginModel", LoginModel.class);
        // Status "4" offers the information-completion screen and stops the withdrawal.
        if (model.getIdCardStatus().equals("4")) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.getContent().setText("请完善信息后进行提现操作");
            dialog.getOk().setText("完善信息");
            dialog.getCancel().setVisibility(View.VISIBLE);
            dialog.getCancel().setOnClickListener(v -> dialog.dismiss());
            dialog.getOk().setOnClickListener(v -> {
                startActivity(new Intent(TiXianActivity.this, AuthenticationNoIdCardActivity.class));
                dialog.dismiss();
            });
            dialog.show();
            return;
        }
        // A missing flag, or any value other than "1", sends the user to set a payment password
        // first.
        if (TextUtils.isEmpty(model.getIsSetPaymentPassword()) || !model.getIsSetPaymentPassword().equals("1")) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.getContent().setText("为了你的账户安全请先设置支付密码，再进行提现操作");
            dialog.getOk().setText("设置");
            dialog.getOk().setOnClickListener(v -> {
                Intent intent = new Intent(TiXianActivity.this, UpdatePhoneOldActivity.class);
                intent.putExtra("isPayPassWord", "1");
                startActivity(intent);
                dialog.dismiss();
            });
            dialog.getCancel().setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            return;
        } else {
            ViseLog.e("yes");
        }
        // Kept in a field because checkPayPassWordSuccess later submits this amount. A trailing
        // dot is trimmed the same way the text watcher trims it.
        tradeAmount = mEditView.getText().toString();
        if (tradeAmount.endsWith(".")) {
            tradeAmount = tradeAmount.replace(".", "");
        }

        ViseLog.e(tradeAmount + "/" + balance);
        if (!TextUtils.isEmpty(tradeAmount) && Double.parseDouble(tradeAmount) > 0) {

            // Compared as doubles. An amount equal to the balance is allowed.
            if (Double.parseDouble(tradeAmount) > balance) {
                showTip("提现金额大于剩余收益");
            } else {
                if (Double.parseDouble(tradeAmount) < 5) {
                    LoadingUtils.closeProgressDialog();
                    showTip("最小提现金额为5元");
                    return;
                }
                if (isTixian) {
                    showTip("等待中...");
                    return;
                }
                // Set before the popup opens, so a second tap reports "waiting" instead of
                // stacking another popup.
                isTixian = true;
                withdrawPop = new WithdrawPop(this);

                withdrawPop.showAtLocation(getMainView(), Gravity.BOTTOM, 0, 0);
                withdrawPop.getMoney().setText(String.valueOf(tradeAmount));
                // Uses the same estimate formula as the text watcher, so the popup matches the
                // live preview.
                BigDecimal input = new BigDecimal(tradeAmount);
                BigDecimal operate = input.multiply(mRate);
                withdrawPop.getClose().setOnClickListener(v -> {
                    isTixian=false;
                    withdrawPop.dismiss();
                });
                withdrawPop.getRemark().setText("预计到账：" + operate.subtract(mCost).setScale(2, BigDecimal.ROUND_DOWN) + "元 ");
                withdrawPop.getContent().setText("收益提现");
                ViewUtils.setTextType(this, withdrawPop.getMoney());
                ViewUtils.setTextType(this, withdrawPop.getMoney_tv());
                // Entering the password only starts verification. The actual withdrawal waits for
                // checkPayPassWordSuccess.
                withdrawPop.setCallBack(password -> {
                    withdrawPop.dismiss();
                    mPayPassword = password;
                    LoadingUtils.showProgressDlg(this);
                    mCheckPayPassWordPresenter.authentication(mPayPassword);
                });
            }

        } else {

            showTip("请输入提现金额");
        }
    }

    /**
     * Every key clears the guard. Back closes an open popup and consumes the event; otherwise the
     * default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        isTixian=false;
        if (keyCode == KeyEvent.KEYCODE_BACK && withdrawPop != null) {
            if (withdrawPop.isShowing()) {
                withdrawPop.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Logs an analytics event with the amount, then submits with type "earnings", the card id (or
     * "" when there is no card) and the verified password.
     */
    private void withdraw(String money) {
        MobclickAgent.onEvent(mContext, "income_draw_draw", String.valueOf(money));
        LoadingUtils.showProgressDlg(this);
        mTiXianPresenter.tiXian(money, "earnings", mBankCardModel != null ? mBankCardModel.getId() : "", mPayPassword);
    }

    private boolean isBank;
    private boolean isProfit;

    /**
     * The loading dialog closes only after both requests have answered, whether each succeeded or
     * failed.
     */
    private void flush() {
        if (isBank && isProfit) {
            LoadingUtils.closeProgressDialog();
        }
    }

    @Override
    public void bankCardSuccess(BankCardModel model) {
        mBankCardModel = model;
        setBankView();
        isBank = true;
        flush();
    }

    /**
     * A failure still counts as answered, so the loading dialog does not stay open.
     */
    @Override
    public void bankCardFailed(String e) {
        showTip(e);
        isBank = true;
        flush();
    }

    private String tradeAmount;

    /**
     * Closes the loading dialog directly, even if the bank request has not answered yet.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void profitSuccess(Map<String, Object> map) {
        isProfit = true;
        flush();
        LoadingUtils.closeProgressDialog();
        if (map != null) {
            // Expects a Double under this key; another number type would fail the cast, and a
            // missing key makes balance null.
            balance = (Double) map.get("rewardavailablealllast");
            tvPrfioCance.setText("可用余额：" + balance + "元");
        }
    }

    @Override
    public void profitFailed(String e) {
        isProfit = true;
        showTip(e);
        flush();
    }

    /**
     * The result dialog cannot be dismissed with back; its button closes this screen.
     */
    @Override
    public void withdrawSuccess(String tips) {
        isTiXian = true;
        LoadingUtils.closeProgressDialog();
        SFTipsDialog dialog = new SFTipsDialog(this);

        dialog.setTitle("提现结果");
        dialog.setContent(tips);
        dialog.setUnCanBack();

        dialog.getButton().setOnClickListener(v -> finish());
        dialog.show();
    }

    /**
     * Clearing the guard lets the user open the password popup again.
     */
    @Override
    public void withdrawFailed(String e) {
        showTip(e);
        LoadingUtils.closeProgressDialog();
        isTixian=false;
    }

    /**
     * check() runs here, after the user refresh, instead of directly from the button.
     */
    @Override
    public void ukLoginSuccess() {
        LoadingUtils.closeProgressDialog();
        check();
    }

    @Override
    public void ukLoginFailed(String e) {
        LoadingUtils.closeProgressDialog();
        showTip(e);
    }

    @Override
    public void checkPayPassWordSuccess() {
        LoadingUtils.closeProgressDialog();
        withdraw(tradeAmount);
    }

    /**
     * A rejected password leads to a dialog offering a retry or a password reset.
     */
    @Override
    public void checkPayPassWordFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTips(msg);
    }

    /**
     * Retry starts again from the user refresh, so every check() gate runs again. "Forget
     * password" opens the same screen that sets a payment password.
     */
    public void showTips(String content) {
        isTixian=false;
        final CommonDialog dialog = new CommonDialog(this);
        dialog.getContent().setText(content);
        dialog.getCancel().setText("重试");
        dialog.getCancel().setVisibility(View.VISIBLE);
        dialog.getCancel().setOnClickListener(v -> {
            dialog.dismiss();
            LoadingUtils.showProgressDlg(this);
            mUkLoginPresenter.getUser();
        });
        dialog.getOk().setText("忘记密码");
        dialog.getOk().setOnClickListener(v -> {
            Intent intent = new Intent(TiXianActivity.this, UpdatePhoneOldActivity.class);
            intent.putExtra("isPayPassWord", "1");
            startActivity(intent);
            dialog.dismiss();
        });

        dialog.show();
    }
}
