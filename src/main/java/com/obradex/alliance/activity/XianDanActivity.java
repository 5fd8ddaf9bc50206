/*
 * Runs an order-confirmation screen for a cart passed in as JSON: it works out the amount due,
 * then places and pays the order. The cart goes to the server first. When its totals return, four
 * requests run in parallel: pay types, spendable profit, delivery fee and vouchers. Each answer
 * sets an "answered" flag and a "succeeded" flag and calls flush, which draws the page only once
 * all four have answered and all succeeded. Each change to delivery type, vouchers or the profit
 * switch asks the server for a new amount due, which is shown and kept in realityMoney. Submitting
 * checks the cart, any running payment, the delivery type and the address, then sends the order;
 * the reply leads to a result screen, a transfer dialog, a WeChat payment resumed in onResume, or
 * an Alipay payment handled in mHandler.
 */
package com.obradex.alliance.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.ICheckPayPassWordView;
import com.obradex.alliance.activity.Iview.ICreateOrderView;
import com.obradex.alliance.activity.Iview.IPayTypeView;
import com.obradex.alliance.activity.Iview.IProfitView;
import com.obradex.alliance.activity.Iview.IUkLoginView;
import com.obradex.alliance.activity.Iview.IVoucherView;
import com.obradex.alliance.activity.presenter.CheckPayPassWordPresenter;
import com.obradex.alliance.activity.presenter.CreateOrderPresenter;
import com.obradex.alliance.activity.presenter.PayTypePresenter;
import com.obradex.alliance.activity.presenter.ProfitPresenter;
import com.obradex.alliance.activity.presenter.UkLoginPresenter;
import com.obradex.alliance.activity.presenter.VoucherPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.AddressModel;
import com.obradex.alliance.model.Coupon;
import com.obradex.alliance.model.DuiHuan;
import com.obradex.alliance.model.Goods;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.PayGoods;
import com.obradex.alliance.model.PayResult;
import com.obradex.alliance.model.PayStyleModle;
import com.obradex.alliance.model.Result;
import com.obradex.alliance.model.ResultMode;
import com.obradex.alliance.model.ResultOrderMode;
import com.obradex.alliance.model.ShopGoods;
import com.obradex.alliance.model.Voucher;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.IpAdressUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.WXPayUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.WithdrawPop;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.obradex.alliance.widget.dialog.ResultOrderDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vise.log.ViseLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each presenter below is built with this activity as its view, so every request's outcome comes
 * back through one of the interface callbacks implemented further down.
 */
public class XianDanActivity extends BaseActivity implements View.OnClickListener, IUkLoginView, ICheckPayPassWordView, ICreateOrderView, IVoucherView, IPayTypeView, IProfitView {
    /**
     * All six presenters are created in initData before any request is sent; none of them is ever
     * replaced.
     */
    private UkLoginPresenter mUkLoginPresenter;
    private CheckPayPassWordPresenter mCheckPayPassWordPresenter;
    private CreateOrderPresenter mCreateOrderPresenter;
    private VoucherPresenter mVoucherPresenter;
    private PayTypePresenter mPayTypePresenter;
    private ProfitPresenter mProfitPresenter;
    /**
     * Holds the order_key of the ticked pay-type row, or "" once that row is unticked; it stays
     * null until a row is first ticked. An empty value blocks submission unless the server reports
     * an amount due of zero or less.
     */
    private String payType;
    /**
     * Holds "自提" (self pickup), "快递" (courier) or "" for none chosen. Only "快递" adds expressMoney
     * to the totals and to the profit cap, and "" blocks submission.
     */
    private String expressType;
    /**
     * Static reference to the live instance, set in initData and set back to null in onDestroy.
     */
    public static BaseActivity mBaseActivity;

    @BindView(R.id.mingxi_ll)
    LinearLayout mingxi_ll;
    @BindView(R.id.mx_img)
    ImageView mx_img;
    @BindView(R.id.tv_prfio_cance)
    TextView tvPrfiot;
    @BindView(R.id.profitView)
    TextView profitView;
    /**
     * The tag of this switch image stores its state: 0 while off and 1 while on. Only a verified
     * payment password moves it to 1.
     */
    @BindView(R.id.profit_switch_img)
    ImageView profit_switch_img;
    @BindView(R.id.goods_ll)
    LinearLayout goods_ll;
    @BindView(R.id.activity_xian_dan)
    RelativeLayout activityXianDan;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.adress_name_tv)
    TextView adress_name_tv;
    @BindView(R.id.name_phone)
    TextView namePhone;
    /**
     * Container that the pay-type rows are inflated into by payTypeSuccess.
     */
    @BindView(R.id.item)
    LinearLayout item;
    /**
     * This checkbox and check_express_two act as an exclusive pair; onViewClicked unticks the
     * other one whenever one is tapped.
     */
    @BindView(R.id.check_express_one)
    CheckBox check_express_one;
    @BindView(R.id.check_express_two)
    CheckBox check_express_two;
    @BindView(R.id.youhuijuan)
    TextView numcou;
    @BindView(R.id.yixuan)
    TextView yixuan;
    @BindView(R.id.sub_sum_tv)
    TextView subSumTv;
    @BindView(R.id.sub_sum_linear)
    LinearLayout sub_sum_linear;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    /**
     * Supplies the ERP flag that pre-selects self pickup and, in doView, the default delivery
     * address.
     */
    private LoginModel loginModel;
    /**
     * Static address read by doAddress; it must be set before doAddress runs.
     */
    public static AddressModel addressModel;
    /**
     * Filled either from loginModel in doView or from addressModel in doAddress, and sent
     * unchanged with the order.
     */
    private String takeAddress, takeOperator, takePhone;
    private String mAddress;
    /**
     * Static order number, set when a WeChat or Alipay payment starts. It is read by onResume and
     * by the Alipay failure path, and cleared after use.
     */
    public static String orderno = "";
    //标识符
    private boolean isPay;
    /**
     * The flags come in pairs: isPay, isProfit, isExpress and isDai record that an answer arrived,
     * and the matching OK flag records that it succeeded. getData resets all eight, and flush
     * reads them.
     */
    private boolean isPayOK;
    private boolean isProfit;
    private boolean isProfitOK;
    /**
     * Set to true only when a WeChat payment is launched, so that onResume knows to open the order
     * detail when the user comes back.
     */
    private boolean isWeixin = false;
    /**
     * True only after the payment password has been verified; only then is mNowProfit deducted in
     * amount requests, in the breakdown and in the order.
     */
    private boolean isProfitPay = false;
    /**
     * isZhiFuTong and isShouqianba record whether any cart item has the source "zhifutong" or
     * "shouqianba". Voucher screening uses both.
     */
    private boolean isZhiFuTong;
    private boolean isShouqianba;
    /**
     * True when every cart item has the type "materials"; an empty cart also leaves it true.
     */
    private boolean isOnlyMaterials;
    private boolean isExpress;
    private boolean isExpressOk;
    private boolean isDai;
    private boolean isDaiOK;

    /**
     * The price-breakdown popup, created again on each open and dismissed by a second tap or by
     * the back key.
     */
    private PopupWindow mPopupWindow;
    /**
     * The password typed into the WithdrawPop. Besides being verified, it is passed into every
     * order request, and it stays null if the profit switch was never used.
     */
    private String mPayPassword;

    /**
     * Message code the Alipay worker thread uses to post its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Sum of the chosen vouchers. It is subtracted from the goods total before the profit cap and
     * sent as the voucher deduction.
     */
    public static BigDecimal selectCouponAllMoney = new BigDecimal("0");
    public static int AllToolsNum = 0;    //所有商品总数量
    public static int SelectCouponNum = 0;   //选择代金券数
    public static BigDecimal mTotalMoney = new BigDecimal("0");    //总金额
    /**
     * Its values become the JSON list of voucher ids sent with the order. initData replaces it
     * with a LinkedHashMap, so the values keep the order in which they were added.
     */
    public static Map<String, String> selectCouponId = new HashMap<>();//选择优惠劵
    /**
     * Screened vouchers with the selectable ones first, rebuilt on the worker thread in
     * voucherSuccess.
     */
    public static List<Coupon.Been> listCoupon;
    public static Coupon.CheckBeen checkItem;
    /**
     * The server's version of the cart from getGoodsSuccess. While it is null, submission is
     * refused and doView draws no rows.
     */
    private List<ShopGoods> goodsList;
    /**
     * Set when an order request is sent and cleared only by orderFailed, so repeated taps on
     * submit are refused while a request is pending.
     */
    private boolean isPaying = false;          //是否在支付中

    private BigDecimal realityMoney;  //实付款, null until the server has answered
    /**
     * Total spendable profit from profitSuccess; it stays 0 if that request failed.
     */
    private BigDecimal mProfit = new BigDecimal("0");     //可用利润
    /**
     * The profit that can be used on this order, worked out by doProfit as the smaller of mProfit
     * and what is left to pay.
     */
    private BigDecimal mNowProfit = new BigDecimal("0");  //本次可用利润

    @Override
    protected int initContentView() {
        return R.layout.activity_xian_dan;
    }

    @Override
    protected void initListener() {
    }

    /**
     * The static fields outlive this instance, so their references are dropped here; initData
     * creates them again for the next instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBaseActivity=null;
        selectCouponAllMoney=null;
        mTotalMoney=null;
        orderno=null;
        selectCouponId.clear();
        selectCouponId = null;
        listCoupon.clear();
        listCoupon = null;
        checkItem = null;
    }

    /**
     * Request code 1 is the voucher screen started from coupon_rl. On RESULT_OK the static
     * SelectCouponNum and selectCouponAllMoney hold the new choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                yixuan.setText("已选择" + SelectCouponNum + "张");
                LoadingUtils.showProgressDlg(this);
                // The profit cap is recalculated before the amount request so that the request
                // carries the new mNowProfit. For example, with a total of 300, vouchers of 50 and
                // a profit of 100, the cap is min(250, 100) = 100.
                doProfit(mTotalMoney.subtract(selectCouponAllMoney));
                getTotalMoney(false);
            }
        }
    }

    /**
     * Static totals and voucher state survive from earlier instances, so all of them are reset
     * here before any request is sent.
     */
    @SuppressLint({"SetTextI18n", "CheckResult", "UseSparseArrays"})
    @Override
    protected void initData() {
        isOnlyMaterials = true;
        isShouqianba = false;
        isZhiFuTong = false;
        ((XApplication) getApplication()).addGoodsActivity(this);
        expressType = "";
        AllToolsNum = 0;
        selectCouponAllMoney = new BigDecimal("0");
        SelectCouponNum = 0;
        mTotalMoney = new BigDecimal("0");
        isPaying = false;
        isWeixin = false;
        orderno = null;
        checkItem = null;

        mBaseActivity=this;

        selectCouponId = new LinkedHashMap<>();
        listCoupon = new ArrayList<>();

        mCheckPayPassWordPresenter = new CheckPayPassWordPresenter(this);
        mUkLoginPresenter = new UkLoginPresenter(this);
        mCreateOrderPresenter = new CreateOrderPresenter(this);
        mVoucherPresenter = new VoucherPresenter(this);
        mPayTypePresenter = new PayTypePresenter(this);
        mProfitPresenter = new ProfitPresenter(this);

        loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        // Users with the ERP flag start with self pickup already ticked and chosen.
        if (loginModel.isErpOnTheJob()) {
            check_express_one.setChecked(true);
            expressType = "自提";
        }

        //设置读、写权限
        final XianDanActivity activity = this;
        // Storage permission is requested; if it is refused, only a tip is shown and loading
        // continues.
        RxPermissions.getInstance(XApplication.getContext())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        activity.showTip("请在手机设置中，开启此应用的读写权限");
                    }
                });
        String data = getIntent().getStringExtra("goods");
        // Without a "goods" extra, no request is made, goodsList stays null and the page stays
        // empty.
        if (data != null) {
            List<ShopGoods> list = GsonUtil.jsonToList(data, ShopGoods.class);
            LoadingUtils.showProgressDlg(this);
            // Each cart item is turned into a PayGoods. Its amount is unit price times count; for
            // example, 99.50 × 3 = 298.50.
            for (int i = 0; i < list.size(); i++) {
                PayGoods payGoods = new PayGoods();
                ShopGoods shopGoods = list.get(i);
                // The machine type comes from dictId, and both goodsType and machine are set from
                // the item's type.
                payGoods.setMachineType(String.valueOf(shopGoods.getDictId()));
                payGoods.setId(shopGoods.getId());
                payGoods.setGoodsId(shopGoods.getGoodsId());
                payGoods.setGoodsType(shopGoods.getType());
                payGoods.setCount(shopGoods.getCount());
                payGoods.setMachine(shopGoods.getType());
                payGoods.setUnitPrice(shopGoods.getUnitPrice());
                payGoods.setAmount(shopGoods.getUnitPrice().multiply(new BigDecimal(shopGoods.getCount())));
                payGoods.setSource(shopGoods.getSource());
                payGoodsLists.add(payGoods);
                ViseLog.e(shopGoods.getSource());
                // These source flags and isOnlyMaterials are used only later, when vouchers are
                // screened in voucherSuccess.
                if (shopGoods.getSource().equals("zhifutong")) {
                    isZhiFuTong = true;
                } else if (shopGoods.getSource().equals("shouqianba")) {
                    isShouqianba = true;
                }
                if (!shopGoods.getType().equals("materials")) {
                    isOnlyMaterials = false;
                }
                // AllToolsNum is the sum of all counts; for example, items with counts 2 and 3
                // give 5. It is sent with the order.
                AllToolsNum += shopGoods.getCount();
            }
            String json = GsonUtil.GsonString(payGoodsLists);
            ViseLog.e(json);
            // The reply arrives in getGoodsSuccess or getGoodsFailed; the loading dialog opened
            // above stays up until one of the later answers closes it.
            mCreateOrderPresenter.getGoodsData(json);
        }
    }

    /**
     * Instance field initializers run at construction, before initData, so this list exists when
     * initData fills it even though it is declared further down.
     */
    private List<PayGoods> payGoodsLists = new ArrayList<>();


    /**
     * Asks the server for the amount due. The goods total (plus the fee for courier delivery), the
     * voucher total and the profit (sent only while the switch is on) go as strings. For example,
     * 300 + 10, vouchers 50 and profit 100 give "310", "50", "100". The answer lands in
     * getGoodsMoneySuccess or getGoodsMoneyFailed; getGoodsMoneySuccess does not use openFlag.
     */
    public void getTotalMoney(boolean openFlag) {
        BigDecimal shopMoney = XianDanActivity.mTotalMoney;
        if (expressType.equals("快递")) {
            shopMoney = shopMoney.add(expressMoney);
        }
        ViseLog.e(shopMoney + "/" + selectCouponAllMoney + "/" + (isProfitPay ? (mNowProfit + "") : "0"));
        mCreateOrderPresenter.getActualPayAmount(shopMoney + "", selectCouponAllMoney + "", isProfitPay ? (mNowProfit + "") : "0", openFlag);
    }

    /**
     * Called from flush once all four loads have succeeded. It draws the goods rows, the default
     * address and the two toggle handlers.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    public void doView() {
        // Old rows are removed first, so calling this again does not duplicate them.
        goods_ll.removeAllViews();
        if (goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                ShopGoods goodsModel = goodsList.get(i);
                @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.item_xiadan_goods, null);
                goods_ll.addView(view);
                TextView posName = view.findViewById(R.id.pos_name);
                TextView posPrice = view.findViewById(R.id.pos_price);
                TextView posNum = view.findViewById(R.id.pos_num);
                TextView pos_count_money = view.findViewById(R.id.pos_count_money);
                ImageView posImage = view.findViewById(R.id.pos_image);
                posName.setText(goodsModel.getInfo());
                posPrice.setText(goodsModel.getUnitPrice().toString());
                posNum.setText(" ×" + goodsModel.getCount());
                pos_count_money.setText("￥" + goodsModel.getAmount());
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.loading_01);
                Glide.with(XApplication.getContext()).load(goodsModel.getImgUrl()).apply(options).into(posImage);
            }
        }
        // The login model's address is used only when addressflag is "1". Otherwise the layout
        // text stays as it is, and checkedInfo compares that text with the prompt.
        if (loginModel.getAddressflag() != null) {
            if (loginModel.getAddressflag().equals("1")) {
                namePhone.setVisibility(View.VISIBLE);
                adress_name_tv.setVisibility(View.VISIBLE);
                takeAddress = loginModel.getTakeAddress();
                takeOperator = loginModel.getTakeOperator();
                takePhone = loginModel.getTakePhone();
                addressTv.setText("收获地址：" + takeAddress);
                adress_name_tv.setText(takeOperator);
                namePhone.setText("  " + takePhone);
            }
        }

        // Tapping while the switch is off does not turn it on. It fetches the user, and only
        // checkPayPassWordSuccess sets tag 1. Tapping while it is on turns it off and requests a
        // new amount without the profit.
        profit_switch_img.setTag(0);
        final XianDanActivity activity = this;
        profit_switch_img.setOnClickListener(v -> {
            int index = Integer.parseInt(v.getTag().toString());
            if (index == 0) {
                LoadingUtils.showProgressDlg(activity);
                mUkLoginPresenter.getUser();
            } else {
                profit_switch_img.setTag(0);
                profit_switch_img.setImageResource(R.mipmap.switch_guan);
                isProfitPay = false;
                LoadingUtils.showProgressDlg(activity);
                getTotalMoney(false);
            }
        });
        // The tag stores the breakdown state: 0 while closed and 1 while open.
        mingxi_ll.setTag(0);
        mingxi_ll.setOnClickListener(v -> {
            int index = Integer.parseInt(v.getTag().toString());
            if (index == 0) {
                mingxi_ll.setTag(1);
                mx_img.setImageResource(R.mipmap.d_down);
                mPopupWindow = new PopupWindow(activity);
                View contentView = LayoutInflater.from(activity).inflate(R.layout.xiadan_mingxi, null);
                mPopupWindow.setContentView(contentView);
                TextView mx_total_money = contentView.findViewById(R.id.mx_total_money);
                TextView mx_voucher_money = contentView.findViewById(R.id.mx_voucher_money);
                TextView mx_profit_money = contentView.findViewById(R.id.mx_profit_money);
                TextView mx_express_money = contentView.findViewById(R.id.mx_express_money);
                // The lines shown are the goods total, the vouchers, the profit (only if the
                // switch is on) and the delivery fee (only for courier delivery).
                mx_total_money.setText("￥" + mTotalMoney);
                mx_voucher_money.setText("￥" + selectCouponAllMoney);
                mx_profit_money.setText("￥" + (isProfitPay ? mNowProfit : "0"));
                if (expressType.equals("快递")) {
                    mx_express_money.setText("￥" + expressMoney);
                } else {
                    mx_express_money.setText("￥" + 0);
                }
                mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.r_black));
                mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                // The popup's height is the window height less the bottom bar. The main view's
                // measured height replaces the screen height when it is positive and smaller. For
                // example, with a screen of 1920, a main view of 1800 and a bar of 150, the height
                // is 1650.
                int wh = AppUtils.getScreenHeight(activity);
                int mainH = activity.getMainView().getMeasuredHeight();
                int sub_buy_h = sub_sum_linear.getMeasuredHeight();
                if (mainH > 0 && mainH < wh) {
                    wh = mainH;
                }
                sub_buy_h = wh - sub_buy_h;
                int popupHeight = 0;
                // This branch is taken whenever the bar's measured height is above 0; with a zero
                // height, the full height is used.
                if (sub_buy_h < wh) {
                    popupHeight = sub_buy_h;
                } else {
                    popupHeight = wh;
                }

                mPopupWindow.setHeight(popupHeight);
                mPopupWindow.setAnimationStyle(R.style.pop_anim_style);
                mPopupWindow.showAtLocation(sub_sum_linear, Gravity.TOP, 0, 0);
            } else {
                mingxi_ll.setTag(0);
                mx_img.setImageResource(R.mipmap.d_up);
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        });

    }

    /**
     * Shows addressModel's address with no label prefix, unlike doView, and makes the name and
     * phone visible.
     */
    @SuppressLint("SetTextI18n")
    public void doAddress() {
        namePhone.setVisibility(View.VISIBLE);
        adress_name_tv.setVisibility(View.VISIBLE);
        takeAddress = addressModel.getTakeAddress();
        takeOperator = addressModel.getTakeOperator();
        takePhone = addressModel.getTakePhone();
        addressTv.setText("" + takeAddress);
        adress_name_tv.setText("" + takeOperator);
        namePhone.setText("  " + takePhone);
    }

    /**
     * The back key first closes an open breakdown popup and resets its toggle; only when no popup
     * is showing does it fall through to the default behavior.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPopupWindow != null) {
                if (mPopupWindow.isShowing()) {
                    mingxi_ll.setTag(0);
                    mx_img.setImageResource(R.mipmap.d_up);
                    mPopupWindow.dismiss();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All eight flags are reset before the four requests so that flush waits for this round's
     * answers only.
     */
    private void getData() {
        isExpress = false;
        isProfit = false;
        isPay = false;
        isDai = false;

        isExpressOk = false;
        isProfitOK = false;
        isPayOK = false;
        isDaiOK = false;

        mPayTypePresenter.getPayType("no");

        mProfitPresenter.getProfitData();

        // The delivery fee is requested for the server's goods total.
        mCreateOrderPresenter.getExpressData(String.valueOf(mTotalMoney));

        String json = GsonUtil.GsonString(payGoodsLists);
        ViseLog.e(json);
        // Vouchers are queried with the cart JSON built in initData, not with the server's
        // goodsList.
        mVoucherPresenter.queryOederVoucher(json);
    }


    @SuppressLint("SetTextI18n")
    @OnClick({R.id.address_rr, R.id.coupon_rl, R.id.submit_tv, R.id.back_img, R.id.check_express_one, R.id.check_express_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the address list in "select" mode.
            case R.id.address_rr:
                Map<String, Object> selectMap = new HashMap<>();
                selectMap.put("select", "select");
                NavigationController.getInstance().jumpTo(AddressMangerActivity.class, selectMap);
                break;
            case R.id.check_express_one:
                // After tapping, isChecked already holds the new state. Unticking the box leaves
                // expressType empty, which blocks submission until a type is chosen.
                boolean checked = check_express_one.isChecked();
                check_express_two.setChecked(false);
                expressType = checked ? "自提" : "";
                doProfit(mTotalMoney.subtract(selectCouponAllMoney));
                LoadingUtils.showProgressDlg(this);
                getTotalMoney(false);
                break;
            case R.id.check_express_two:
                checked = check_express_two.isChecked();
                check_express_one.setChecked(false);
                expressType = checked ? "快递" : "";
                doProfit(mTotalMoney.subtract(selectCouponAllMoney));
                LoadingUtils.showProgressDlg(this);
                getTotalMoney(false);
                break;
            case R.id.coupon_rl:
                // The voucher screen opens only when at least one screened voucher exists; its
                // result comes back to onActivityResult with request code 1.
                if (listCoupon != null && listCoupon.size() > 0) {
                    startActivityForResult(new Intent(this, CouponSelectActivity.class), 1);
                } else {
                    showTip("您没有可用代金券");
                }
                break;
            case R.id.submit_tv:
                //判断是否有商品 在订单页面
                if (goodsList == null) {
                    showTip("没有货物...");
                    return;
                }

                if (isPaying) {
                    showTip("正在支付中请稍等...");
                    return;
                }

                if (TextUtils.isEmpty(expressType)) {
                    showTip("请选择配送方式");
                    return;
                }

                // The threshold is checked against the goods total without the fee. Below 100, a
                // dialog lets the user continue to createOrder or open the goods screen and call
                // clearGoodsActivity.
                if (mTotalMoney.compareTo(new BigDecimal("100")) < 0) {
                    final CommonDialog dialog = new CommonDialog(this);
                    dialog.getContent().setText("订单满100元就可以免运费啦，快来凑单吧~");
                    dialog.getOk().setText("去结算");
                    dialog.getCancel().setText("前往凑单");
                    dialog.getCancel().setOnClickListener(v -> {
                        startActivity(new Intent(this, GoodsActivity.class));
                        dialog.dismiss();
                        ((XApplication)getApplication()).clearGoodsActivity();
                    });
                    dialog.getOk().setOnClickListener(v -> {
                        dialog.dismiss();
                        createOrder(expressType);
                    });
                    dialog.show();
                } else {
                    createOrder(expressType);
                }
                break;
        }
    }

    /**
     * The address must be chosen first. When the server's amount due is zero or less (fully covered
     * by coupons or profit), the order is sent with an empty pay type; otherwise, or while that
     * amount is not known, a pay type must be picked.
     */
    private void createOrder(String expressType) {
        if (checkedInfo()) {
            // subMoney is the amount due shown by getGoodsMoneySuccess; an empty field counts as
            // 0.
            String subMoney = subSumTv.getText().toString();
            if (TextUtils.isEmpty(subMoney)) {
                subMoney = "0";
            }

            //全单为代金券支付不需要支付方式
            if (realityMoney != null && realityMoney.compareTo(BigDecimal.ZERO) <= 0) {
                isPaying = true;
                LoadingUtils.showProgressDlg(this);
                // Order lines are rebuilt from the server's goodsList, using its machineType and
                // goodsType rather than the values initData derived. shopIds collects the item
                // ids.
                List<Integer> shopIds = new ArrayList<>();
                List<PayGoods> payGoodsList = new ArrayList<>();
                for (int i = 0; i < goodsList.size(); i++) {
                    shopIds.add(goodsList.get(i).getId());
                    PayGoods payGoods = new PayGoods();
                    ShopGoods shopGoods = goodsList.get(i);
                    payGoods.setMachineType(shopGoods.getMachineType());
                    payGoods.setGoodsId(shopGoods.getGoodsId());
                    payGoods.setId(shopGoods.getId());
                    payGoods.setGoodsType(shopGoods.getGoodsType());
                    payGoods.setCount(shopGoods.getCount());
                    payGoods.setUnitPrice(shopGoods.getUnitPrice());
                    payGoods.setAmount(shopGoods.getAmount());
                    payGoodsList.add(payGoods);
                }

                List<String> list = new ArrayList<>(selectCouponId.values());

                // For courier delivery the total includes the fee, and the fee is sent as a
                // string; for self pickup, the total is the goods total alone and the fee is "0".
                // For example, 300 with a fee of 10 gives 310 and "10".
                mCreateOrderPresenter.order(""
                        , takePhone, takeOperator, takeAddress
                        , expressType.equals("自提") ? mTotalMoney : mTotalMoney.add(expressMoney)
                        , GsonUtil.GsonString(payGoodsList)
                        , IpAdressUtils.getIpAdress(this)
                        , mPayPassword
                        , new BigDecimal(subMoney)
                        , selectCouponAllMoney
                        , isProfitPay ? mNowProfit : new BigDecimal("0")
                        , expressType
                        , AllToolsNum
                        , SelectCouponNum
                        , GsonUtil.GsonString(list)
                        , getIntent().getStringExtra("from")
                        , GsonUtil.GsonString(shopIds)
                        , expressType.equals("自提") ? "0" : expressMoney.toString());
            } else {
                // The same request as above, except that the chosen payType is sent in place of
                // "".
                if (TextUtils.isEmpty(payType)) {
                    showTip("请选择付款方式");
                } else {
                    isPaying = true;
                    LoadingUtils.showProgressDlg(this);
                    List<Integer> shopIds = new ArrayList<>();
                    List<PayGoods> payGoodsList = new ArrayList<>();
                    for (int i = 0; i < goodsList.size(); i++) {
                        shopIds.add(goodsList.get(i).getId());
                        PayGoods payGoods = new PayGoods();
                        ShopGoods shopGoods = goodsList.get(i);
                        payGoods.setMachineType(shopGoods.getMachineType());
                        payGoods.setGoodsId(shopGoods.getGoodsId());
                        payGoods.setId(shopGoods.getId());
                        payGoods.setGoodsType(shopGoods.getGoodsType());
                        payGoods.setCount(shopGoods.getCount());
                        payGoods.setUnitPrice(shopGoods.getUnitPrice());
                        payGoods.setAmount(shopGoods.getAmount());
                        payGoodsList.add(payGoods);
                    }

                    List<String> list = new ArrayList<>(selectCouponId.values());
                    mCreateOrderPresenter.order(payType
                            , takePhone, takeOperator, takeAddress
                            , expressType.equals("自提") ? mTotalMoney : mTotalMoney.add(expressMoney)
                            , GsonUtil.GsonString(payGoodsList)
                            , IpAdressUtils.getIpAdress(this)
                            , mPayPassword
                            , new BigDecimal(subMoney)
                            , selectCouponAllMoney
                            , isProfitPay ? mNowProfit : new BigDecimal("0")
                            , expressType
                            , AllToolsNum
                            , SelectCouponNum
                            , GsonUtil.GsonString(list)
                            , getIntent().getStringExtra("from")
                            , GsonUtil.GsonString(shopIds)
                            , expressType.equals("自提") ? "0" : expressMoney.toString());
                }
            }
        }
    }

    private Boolean checkedInfo() {
        // Any address text other than the prompt counts as an address chosen.
        mAddress = addressTv.getText().toString();
        if (mAddress.equals("请选择收货地址")) {
            showTip("请选择收货地址");
            return false;
        }
        return true;
    }

    private void flush() {
        // Nothing happens until all four loads have answered, so only the last answer gets past
        // this check. If any of them failed, its OK flag stays false and the page is not drawn;
        // only the loading dialog is closed.
        if (isDai && isPay && isProfit && isExpress) {
            if (isDaiOK && isPayOK && isProfitOK && isExpressOk) {
                // The loading dialog stays up here and is closed by the amount answer.
                getTotalMoney(true);
                doView();
            } else {
                LoadingUtils.closeProgressDialog();
            }
        }
    }

    /**
     * Created on the main thread at construction, so handleMessage runs there; it receives the map
     * that the Alipay thread posts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(XianDanActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        NavigationController.getInstance().jumpTo(OrderResultActivity.class, null);
                        XianDanActivity.this.setResult(RESULT_OK);
                        XianDanActivity.this.finish();
                    } else {
                        Toast.makeText(XianDanActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(XianDanActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderno", orderno);
                        XianDanActivity.this.startActivity(intent);
                        XianDanActivity.this.setResult(RESULT_OK);
                        XianDanActivity.this.finish();
                        orderno = null;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The remaining count includes unselectable vouchers, because listCoupon holds
                    // both groups.
                    numcou.setText("剩余可用代金券" + (listCoupon == null ? "0张" : listCoupon.size() + "张"));
                    yixuan.setText("已选" + SelectCouponNum + "张");
                    isDai = true;
                    isDaiOK = true;
                    flush();
                    break;
            }
        }
    };

    // 支付宝支付
    public void zhiFuBaoPay(final Result result) {
        orderno = result.getOrderno();
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(XianDanActivity.this);
            Map<String, String> payResult = alipay.payV2(result.getResult(), true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = payResult;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * After a WeChat payment, returning to this screen opens the order detail and finishes.
     * isWeixin and orderno are cleared, so this happens only once per payment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(orderno)) {
            if (isWeixin) {
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderno", orderno);
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
                isWeixin = false;
                orderno = null;
            }
        }
    }

    /**
     * The loading dialog from the switch tap stays open until the amount answer closes it.
     */
    @Override
    public void checkPayPassWordSuccess() {
        profit_switch_img.setTag(1);
        profit_switch_img.setImageResource(R.mipmap.switch_kai);
        isProfitPay = true;
        getTotalMoney(false);
    }

    @Override
    public void checkPayPassWordFailed(String message) {
        LoadingUtils.closeProgressDialog();
        showTip(message);
    }

    /**
     * A fresh LoginModel is read from the application store, shadowing the field, so that the
     * latest status and password flag are used.
     */
    @Override
    public void ukLoginSuccess() {
        LoadingUtils.closeProgressDialog();
        LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        ViseLog.e(XApplication.getInstance().getString("loginModel"));
        ViseLog.e(loginModel.getIdCardStatus());
        // Status "4" leads to a prompt to complete the account info instead of the password step.
        if (loginModel.getIdCardStatus().equals("4")) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.getContent().setText("请完善信息后进行提现操作");
            dialog.getOk().setText("完善信息");
            dialog.getCancel().setVisibility(View.VISIBLE);
            dialog.getCancel().setOnClickListener(view1 -> dialog.dismiss());
            dialog.getOk().setOnClickListener(view1 -> {
                startActivity(new Intent(this, AuthenticationNoIdCardActivity.class));
                dialog.dismiss();
            });
            dialog.show();
        } else {
            // A null or empty flag counts as no payment password being set; only "1" opens the
            // password pop.
            if (TextUtils.isEmpty(loginModel.getIsSetPaymentPassword()) ? false : loginModel.getIsSetPaymentPassword().equals("1")) {
                ViseLog.e("yes");
                final WithdrawPop mWithdrawPop = new WithdrawPop(this);
                mWithdrawPop.showAtLocation(getMainView(),
                        Gravity.BOTTOM, 0, 0);
                mWithdrawPop.getMoney().setVisibility(View.GONE);
                mWithdrawPop.getMoney_tv().setVisibility(View.GONE);
                mWithdrawPop.getRemark().setVisibility(View.GONE);
                mWithdrawPop.getContent().setText("购买机具");
                ViewUtils.setTextType(this, mWithdrawPop.getMoney());
                ViewUtils.setTextType(this, mWithdrawPop.getMoney_tv());
                // The typed password is kept for the order and verified; success arrives in
                // checkPayPassWordSuccess, and failure in checkPayPassWordFailed.
                mWithdrawPop.setCallBack(pw -> {
                    mWithdrawPop.dismiss();
                    mPayPassword = pw;
                    LoadingUtils.showProgressDlg(this);
                    mCheckPayPassWordPresenter.authentication(pw);
                });
            } else {
                final CommonDialog dialog = new CommonDialog(this);
                dialog.getContent().setText("为了你的账户安全请先设置支付密码，再进行支付操作");
                dialog.getOk().setText("设置");
                dialog.getOk().setOnClickListener(view1 -> {
                    Intent intent = new Intent(this,UpdatePhoneOldActivity.class);
                    intent.putExtra("isPayPassWord", "1");
                    startActivity(intent);
                    dialog.dismiss();
                });
                dialog.getCancel().setOnClickListener(view1 -> dialog.dismiss());
                dialog.show();
            }
        }
    }

    @Override
    public void ukLoginFailed(String message) {
        LoadingUtils.closeProgressDialog();
        showTip(message);
    }

    @Override
    public void orderSuccess() {
        LoadingUtils.closeProgressDialog();
        NavigationController.getInstance().jumpTo(OrderResultActivity.class, null);
        XianDanActivity.this.setResult(RESULT_OK);
        XianDanActivity.this.finish();
    }

    @Override
    public void orderZhuanZhangSuccess(ResultMode dateBean) {
        LoadingUtils.closeProgressDialog();
        ResultOrderDialog dialog = new ResultOrderDialog(this, new Gson().toJson(dateBean));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void orderWeiXinSuccess(ResultOrderMode dateBean) {
        LoadingUtils.closeProgressDialog();
        if (dateBean != null) {
            if (payType.equals("SDK_PAY")) {
                ViseLog.d("进入");
                orderno = dateBean.getOrderno();
                isWeixin = true;
                ViseLog.e(orderno);
                new WXPayUtils.WXPayBuilder()
                        .setAppId(dateBean.getAppid())
                        .setPartnerId(dateBean.getPartnerid())
                        .setPrepayId(dateBean.getPrepayid())
                        .setPackageValue("Sign=WXPay")
                        .setNonceStr(dateBean.getNoncestr())
                        .setTimeStamp(dateBean.getTimestamp())
                        .setSign(dateBean.getSign())
                        .build().
                        toWXPayNotSign(this, dateBean.getAppid());
            }
        } else {
            showTip("获取支付参数失败");
        }
    }

    @Override
    public void orderZhiFuBaoSuccess(Result result) {
        LoadingUtils.closeProgressDialog();
        zhiFuBaoPay(result);
    }

    @Override
    public void orderFailed(String message) {
        isPaying = false;
        LoadingUtils.closeProgressDialog();
        showTip(message);
    }

    /**
     * The delivery fee stays 0 until expressSuccess sets it, and it is added only for courier
     * delivery.
     */
    private BigDecimal expressMoney=new BigDecimal("0");
    @Override
    public void expressSuccess(BigDecimal money) {
        isExpress = true;
        isExpressOk = true;
        expressMoney = money;
        flush();
    }

    @Override
    public void expressFailed(String message) {
        // isExpressOk stays false, so flush will not draw the page.
        isExpress = true;
        showTip(message);
        flush();
    }

    @Override
    public void getGoodsSuccess(Goods data) {
        // The server's total replaces any local sum and drives the fee, the vouchers and the
        // profit cap; getData then starts the four parallel loads.
        mTotalMoney = data.getTotalAmount();
        goodsList = data.getGoodsList();
        getData();
    }

    @Override
    public void getGoodsFailed(String message) {
        showTip(message);
        LoadingUtils.closeProgressDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getGoodsMoneySuccess(BigDecimal totalMoney, boolean openFlag) {
        // Stores the amount due that createOrder uses to decide whether a pay type is needed, then
        // recalculates the profit cap for later use.
        realityMoney = totalMoney;
        subSumTv.setText(totalMoney.toString());

        LoadingUtils.closeProgressDialog();
        doProfit(mTotalMoney.subtract(selectCouponAllMoney));
    }

    @Override
    public void getGoodsMoneyFailed(String message) {
        // Clearing the amount makes createOrder require a pay type.
        realityMoney = null;
        showTip(message);
        LoadingUtils.closeProgressDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void voucherSuccess(Coupon coupon) {
        // isDai and isDaiOK are set only when the worker thread posts its message, so the page is
        // not rendered while screening still rewrites listCoupon and checkItem.
        SelectCouponNum = 0;
        // Screening runs on a worker thread, and the handler message is sent even when coupon or
        // its list is null; in that case listCoupon stays as initData left it.
        new Thread(() -> {
            if (coupon != null && coupon.getDataList() != null) {
                List<Coupon.Been> mList = coupon.getDataList();
                checkItem = coupon.getVoucherConfMap();
                Map<String, Coupon.ItemBeen> checkActivate  = checkItem.getActivate().getItem();
                Map<String, Coupon.ItemBeen> checkPoint  = checkItem.getPoint().getItem();

                for (Coupon.Been lb : mList) {
                    // Vouchers with source "activate" are checked against the activate rules and
                    // all others against the point rules, keyed by the exact string form of
                    // payamt.
                    if (lb.getSource().equals("activate")) {
                        Coupon.ItemBeen itemBeen = checkActivate.get(lb.getPayamt().toString());
                        if (itemBeen != null) {
                            // Only a rule whose count is zero or less makes the voucher
                            // unselectable. The checks below then overwrite its message, and the
                            // last one that applies wins. For example, if the amount is above the
                            // total and a materials-only cart's rule lacks "materials", the
                            // goods-type text is shown.
                            if (itemBeen.getCount() <= 0) {
                                lb.setErrorMes("暂不支持");
                                lb.setSelectAbile(false);
                                // Message for an order total below the rule's minimum amount.
                                if(itemBeen.getAmount().getValue().compareTo(mTotalMoney)>0){
                                    lb.setErrorMes(itemBeen.getAmount().getDesc());
                                }
                                // A rule naming both sources fails only when the cart has neither;
                                // a rule naming one source fails when the cart lacks that source.
                                if (itemBeen.getType().getValue().contains("shouqianba") && itemBeen.getType().getValue().contains("zhifutong")) {
                                    if (!isShouqianba && !isZhiFuTong) {
                                        lb.setErrorMes(itemBeen.getType().getDesc());
                                    }
                                } else if (itemBeen.getType().getValue().contains("shouqianba")) {
                                    if (!isShouqianba) {
                                        lb.setErrorMes(itemBeen.getType().getDesc());
                                    }
                                } else if (itemBeen.getType().getValue().contains("zhifutong")) {
                                    if (!isZhiFuTong) {
                                        lb.setErrorMes(itemBeen.getType().getDesc());
                                    }
                                }
                                // Applies only to a cart made up entirely of materials whose rule
                                // does not list "materials".
                                if (isOnlyMaterials) {
                                    if (!itemBeen.getGoodsType().getValue().contains("materials")) {
                                        lb.setErrorMes(itemBeen.getGoodsType().getDesc());
                                    }
                                }
                            }
                        } else {
                            lb.setErrorMes("暂不支持！");
                            lb.setSelectAbile(false);
                        }
                    } else {
                        // The same checks as the activate branch, using the point rules.
                        Coupon.ItemBeen itemBeen = checkPoint.get(lb.getPayamt().toString());
                        if (itemBeen != null) {
                            if (itemBeen.getCount() <= 0) {
                                lb.setErrorMes("暂不支持");
                                lb.setSelectAbile(false);
                                if(itemBeen.getAmount().getValue().compareTo(mTotalMoney)>0){
                                    lb.setErrorMes(itemBeen.getAmount().getDesc());
                                }
                                if (itemBeen.getType().getValue().contains("shouqianba") && itemBeen.getType().getValue().contains("zhifutong")) {
                                    if (!isShouqianba && !isZhiFuTong) {
                                        lb.setErrorMes(itemBeen.getType().getDesc());
                                    }
                                } else if (itemBeen.getType().getValue().contains("shouqianba")) {
                                    if (!isShouqianba) {
                                        lb.setErrorMes(itemBeen.getType().getDesc());
                                    }
                                } else if (itemBeen.getType().getValue().contains("zhifutong")) {
                                    if (!isZhiFuTong) {
                                        lb.setErrorMes(itemBeen.getType().getDesc());
                                    }
                                }
                                if (isOnlyMaterials) {
                                    if (!itemBeen.getGoodsType().getValue().contains("materials")) {
                                        lb.setErrorMes(itemBeen.getGoodsType().getDesc());
                                    }
                                }
                            }
                        } else {
                            lb.setErrorMes("暂不支持！");
                            lb.setSelectAbile(false);
                        }
                    }
                }


                // Selectable vouchers come first, each group sorted in ascending order by
                // getTemp1; for example, temp1 values b, a, c become a, b, c.
                listCoupon = new ArrayList<>();
                List<Coupon.Been> selectAbile = new ArrayList<>();
                List<Coupon.Been> unselectAbile = new ArrayList<>();
                for (Coupon.Been lb : mList) {
                    if (lb.isSelectAbile()) {
                        selectAbile.add(lb);
                    } else {
                        unselectAbile.add(lb);
                    }
                }
                Collections.sort(selectAbile, (o1, o2) -> o1.getTemp1().compareTo(o2.getTemp1()));
                Collections.sort(unselectAbile, (o1, o2) -> o1.getTemp1().compareTo(o2.getTemp1()));
                listCoupon.addAll(selectAbile);
                listCoupon.addAll(unselectAbile);
            }
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }).start();
    }

    @Override
    public void voucherFailed(String message) {
        // isDaiOK stays false, so flush will not draw the page.
        isDai = true;
        showTip(message);
        flush();
    }

    @Override
    public void voucherSuccessPage(Voucher voucher) {
    }

    @Override
    public void duiHuanSuccessPage(DuiHuan dateBean) {

    }

    @Override
    public void duiHUanFailed(String message) {

    }

    @Override
    public void payTypeSuccess(final List<PayStyleModle> mList) {
        // flush runs before the rows are built, so the page may be drawn while the rows are still
        // being added.
        isPay = true;
        isPayOK = true;
        flush();
        final List<CheckBox> listCheck = new ArrayList<>();
        if (mList != null) {
            // The rows are sorted by order_seq, and each row's tag is its index in this sorted
            // list, which the click handler uses to read order_key.
            Collections.sort(mList, (o1, o2) -> o1.getOrder_seq().compareTo(o2.getOrder_seq()));
            for (int i = 0; i < mList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.good_item, null);
                item.addView(view);
                CheckBox cb = view.findViewById(R.id.check);
                listCheck.add(cb);
                TextView title = view.findViewById(R.id.title);
                title.setText(mList.get(i).getOrder_name());
                view.setTag(i);
                // Works as single choice: the tapped row's box flips and every other box is
                // unticked. Ticking a row sets payType to its key, and unticking it sets payType
                // to "".
                view.setOnClickListener(v -> {
                    int id = Integer.parseInt(v.getTag().toString());
                    CheckBox cb1 = v.findViewById(R.id.check);
                    for (int j = 0; j < listCheck.size(); j++) {
                        CheckBox cb2 = listCheck.get(j);
                        if (cb1 == cb2) {
                            boolean isChecked = cb1.isChecked();
                            cb1.setChecked(!isChecked);
                            if (!isChecked) {
                                String order_key = mList.get(id).getOrder_key();
                                if (order_key != null) {
                                    payType = order_key;
                                    ViseLog.d(payType);
                                }
                            } else {
                                payType = "";
                            }
                        } else {
                            listCheck.get(j).setChecked(false);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void payTypeFailed(String message) {
        showTip(message);
        isPay = true;
        flush();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void profitSuccess(Map<String, Object> m) {
        isProfit = true;
        isProfitOK = true;
        if (m != null) {
            // The value under "rewardavailablealllast" is parsed as the spendable profit; a null
            // map keeps the previous mProfit.
            mProfit = new BigDecimal(Objects.requireNonNull(m.get("rewardavailablealllast")).toString());
            tvPrfiot.setText("剩余可用收益：" + mProfit + "元");
        }
        // The cap is worked out before flush so that getTotalMoney(true) sends a current
        // mNowProfit.
        doProfit(mTotalMoney.subtract(selectCouponAllMoney));
        flush();
    }

    @Override
    public void profitFailed(String message) {
        // isProfitOK stays false, so flush will not draw the page.
        isProfit = true;
        showTip(message);
        flush();
    }

    @SuppressLint("SetTextI18n")
    private void doProfit(BigDecimal profit) {
        if (expressType.equals("快递")) {
            profit = profit.add(expressMoney);
        }
        if (profit.compareTo(mProfit) > 0) {
            //判断值大小
            mNowProfit = mProfit;
        } else {
            mNowProfit = profit;
        }
        profitView.setText(mNowProfit.toString());
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Required by View.OnClickListener; clicks are handled by onViewClicked and by the listeners
     * set in code.
     */
    @Override
    public void onClick(View view) {

    }
}
