/*
 * Builds and submits a redemption order that is paid with vouchers. initData reads the logged-in
 * LoginModel and may prefill the delivery address from it. It then renders each ShopGoods from the
 * "goods" JSON extra as a row in goods_ll and reads the quantity limits from intent extras. The
 * minus and plus images change numAll in steps of everyNum within those limits, and each change
 * rewrites the first row. The submit button checks its inputs, builds PayGoods and coupon id
 * lists, and calls CreateOrderPresenter.orderDuiHuan; the presenter answers through orderSuccess
 * or orderFailed.
 */
package com.obradex.alliance.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.ICreateOrderView;
import com.obradex.alliance.activity.presenter.CreateOrderPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.AppConfig;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.AddressModel;
import com.obradex.alliance.model.Goods;
import com.obradex.alliance.model.GoodsMain;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.PayGoods;
import com.obradex.alliance.model.Result;
import com.obradex.alliance.model.ResultMode;
import com.obradex.alliance.model.ResultOrderMode;
import com.obradex.alliance.model.ShopGoods;
import com.obradex.alliance.utils.IpAdressUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.utils.view.NavigationController;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vise.log.ViseLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaDanDuiHuanActivity extends BaseActivity implements ICreateOrderView {

    /**
     * These three values come either from the login model (when addressflag is "1") or from
     * doAddress, and they are passed unchanged to orderDuiHuan.
     */
    private String takeAddress;
    private String takePhone;
    private String takeOperator;
    private List<ShopGoods> shopGoodsList;
    /**
     * This static field is read by doAddress, which copies it into the form.
     */
    public static AddressModel addressModel;
    private String mAddress;  //收货地址

    private CreateOrderPresenter mCreateOrderPresenter;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.goods_ll)
    LinearLayout goods_ll;
    /**
     * Set to true just before the order request and reset only in orderFailed; on success the
     * activity finishes instead.
     */
    private boolean isPaying = false;//是否在付款中
    @SuppressLint("StaticFieldLeak")
    public static XiaDanDuiHuanActivity xiaDanDuiHuanActivity;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.adress_name_tv)
    TextView adress_name_tv;
    @BindView(R.id.youhuijuan)
    TextView youhuijuan;
    @BindView(R.id.jioashao_img)
    ImageView jioashao_img;
    @BindView(R.id.add_tv)
    ImageView add_tv;

    @BindView(R.id.cont_tv)
    TextView cont_tv;
    @BindView(R.id.check_express_one)
    CheckBox check_express_one;
    @BindView(R.id.check_express_two)
    CheckBox check_express_two;
    private LoginModel loginModel;
    /**
     * Holds "自提", "快递", an empty string, or null; submission refuses both null and empty.
     */
    private String expressType;
    /**
     * numAll is the chosen voucher quantity, everyNum is the step for each button press, and
     * minIntCont/maxIntCont bound numAll.
     */
    private int numAll;
    private int everyNum;
    private int minIntCont;
    private int maxIntCont;

    @Override
    protected int initContentView() {
        return R.layout.activity_xia_dan_dui_huan;
    }

    @SuppressLint({"SetTextI18n", "UseSparseArrays", "CheckResult"})
    @Override
    protected void initData() {
        xiaDanDuiHuanActivity = XiaDanDuiHuanActivity.this;
        isPaying = false;
        mCreateOrderPresenter = new CreateOrderPresenter(this);
        loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        // When isErpOnTheJob is true, the first delivery option starts checked and expressType
        // matches it, so submission needs no extra tap. loginModel must be non-null here.
        if (loginModel.isErpOnTheJob()) {
            check_express_one.setChecked(true);
            expressType = "自提";
        }
        // The prefilled text replaces the placeholder that checkedInfo looks for, so an account
        // address passes the address check.
        if (loginModel.getAddressflag() != null && loginModel.getAddressflag().equals("1")) {
            namePhone.setVisibility(View.VISIBLE);
            adress_name_tv.setVisibility(View.VISIBLE);
            //1是使用账号绑定的地址
            takeAddress = loginModel.getTakeAddress();
            takeOperator = loginModel.getTakeOperator();
            takePhone = loginModel.getTakePhone();
            addressTv.setText("收获地址：" + takeAddress);
            adress_name_tv.setText(takeOperator);
            namePhone.setText("  " + takePhone);
        }
        // A denied permission only shows a tip and does not block ordering.
        RxPermissions.getInstance(XApplication.getContext())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        showTip("请在手机设置中，开启此应用的读写权限");
                    }
                });
        String goods = getIntent().getStringExtra("goods");
        // Without a "goods" extra the list stays null, and the quantity display below, which reads
        // child 0 and list element 0, is skipped.
        if (goods != null) {
            // Rows are appended in list order, each showing count × unit price; for example, count
            // 2 at 9.50 shows "￥19.00".
            shopGoodsList = GsonUtil.jsonToList(goods, ShopGoods.class);
            for (int i = 0; i < shopGoodsList.size(); i++) {
                ShopGoods shopGoods = shopGoodsList.get(i);
                View view = getLayoutInflater().inflate(R.layout.item_xiadan_goods, null);
                goods_ll.addView(view);
                TextView pos_name = view.findViewById(R.id.pos_name);
                TextView pos_price = view.findViewById(R.id.pos_price);
                TextView pos_num = view.findViewById(R.id.pos_num);
                TextView pos_count_money = view.findViewById(R.id.pos_count_money);
                ImageView pos_image = view.findViewById(R.id.pos_image);

                pos_name.setText(shopGoods.getInfo());
                pos_price.setText(shopGoods.getUnitPrice().toString());
                pos_num.setText(" ×" + shopGoods.getCount());
                pos_count_money.setText("￥" + new BigDecimal(shopGoods.getCount()).multiply(shopGoods.getUnitPrice()));
                Glide.with(XApplication.getContext()).load(shopGoods.getImgurl()).into(pos_image);

            }
        }
        // "allSize" is the number of vouchers still available and defaults to 0; the plus button
        // also uses it as an upper bound.
        youhuijuan.setText(("剩余可用兑换券：" + getIntent().getIntExtra("allSize", 0) + "张"));
        // The starting quantity comes from "size". The first row is then overwritten with it: for
        // example, size 3 at 5.00 shows " ×3" and "￥15.00".
        numAll = getIntent().getIntExtra("size", 0);
        minIntCont = getIntent().getIntExtra("min", 0);
        maxIntCont = getIntent().getIntExtra("max", 0);
        everyNum = getIntent().getIntExtra("every", 0);
        cont_tv.setText(numAll + "");
        if (shopGoodsList != null) {
            ((TextView) (goods_ll.getChildAt(0).findViewById(R.id.pos_num))).setText(" ×" + numAll);
            ((TextView) (goods_ll.getChildAt(0).findViewById(R.id.pos_count_money))).setText("￥" + new BigDecimal(numAll).multiply(shopGoodsList.get(0).getUnitPrice()));
        }

        // The minus button refuses any step that would go below the minimum. For example, with
        // numAll 4, every 2 and min 2, one press gives 2, and the next press is refused because 0
        // < 2.
        jioashao_img.setOnClickListener((v) -> {
            if (numAll - everyNum < minIntCont) {
                showTipShort("不能小于最小购买数量");
            } else {
                numAll -= everyNum;
                cont_tv.setText(numAll + "");
                if (shopGoodsList != null) {
                    ((TextView) (goods_ll.getChildAt(0).findViewById(R.id.pos_num))).setText(" ×" + numAll);
                    ((TextView) (goods_ll.getChildAt(0).findViewById(R.id.pos_count_money))).setText("￥" + new BigDecimal(numAll).multiply(shopGoodsList.get(0).getUnitPrice()));
                }
            }
        });
        // The voucher limit is checked before the maximum. For example, with allSize 5, numAll 4
        // and every 2, the result 6 is refused with the voucher message even when max is 10.
        add_tv.setOnClickListener((v) -> {
            if ((numAll + everyNum) > this.getIntent().getIntExtra("allSize", 0)) {
                showTipShort("使用兑换券超过上限");
            } else if ((numAll + everyNum) > maxIntCont) {
                showTipShort("不能大于最大购买数量");
            } else {
                numAll += everyNum;
                cont_tv.setText(numAll + "");
                if (shopGoodsList != null) {
                    ((TextView) (goods_ll.getChildAt(0).findViewById(R.id.pos_num))).setText(" ×" + numAll);
                    ((TextView) (goods_ll.getChildAt(0).findViewById(R.id.pos_count_money))).setText("￥" + new BigDecimal(numAll).multiply(shopGoodsList.get(0).getUnitPrice()));
                }
            }
        });
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xiaDanDuiHuanActivity = null;
    }

    @SuppressLint("SetTextI18n")
    public void doAddress() {
        // Unlike the login-model prefill, the address is shown without its label prefix.
        namePhone.setVisibility(View.VISIBLE);
        adress_name_tv.setVisibility(View.VISIBLE);
        takeAddress = addressModel.getTakeAddress();
        takeOperator = addressModel.getTakeOperator();
        takePhone = addressModel.getTakePhone();
        addressTv.setText("" + takeAddress);
        adress_name_tv.setText("" + takeOperator);
        namePhone.setText("  " + takePhone);
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.address_rr, R.id.check_express_one, R.id.check_express_two, R.id.sub_sum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two checkboxes act as one exclusive choice. Checking one unchecks the other, and
            // unchecking the current one clears expressType, so submission is refused until a
            // choice is made again.
            case R.id.check_express_one:
                boolean ischeckedOne = check_express_one.isChecked();
                check_express_two.setChecked(false);
                expressType = ischeckedOne == true ? "自提" : "";
                break;
            case R.id.check_express_two:
                boolean ischeckedTwo = check_express_two.isChecked();
                check_express_one.setChecked(false);
                expressType = ischeckedTwo == true ? "快递" : "";
                break;
            // The "select" entry is passed to AddressMangerActivity through NavigationController.
            case R.id.address_rr:
                Map<String, Object> map = new HashMap<>();
                map.put("select", "select");
                NavigationController.getInstance().jumpTo(AddressMangerActivity.class, map);
                break;
            case R.id.sub_sum:
                // The checks run in a fixed order (delivery type, goods, address, already paying),
                // and the first one that fails shows its tip and stops.
                if (TextUtils.isEmpty(expressType)) {
                    showTip("请选择配送方式");
                    return;
                }
                if (shopGoodsList == null) {
                    showTip("没有商品...");
                    return;
                }
                if (!checkedInfo()) {
                    return;
                }
                if (isPaying) {
                    showTip("正在支付中请稍等...");
                    return;
                }

                ArrayList<Integer> ids = new ArrayList<>();
                List<PayGoods> payGoodsList = new ArrayList<>();
                BigDecimal amount = new BigDecimal("0");

                // Coupon ids are taken from the start of the "couponId" list, one per unit; for
                // example, numAll 3 sends the ids of elements 0, 1 and 2.
                List<GoodsMain.Check> couponList = GsonUtil.jsonToList(getIntent().getStringExtra("couponId"), GoodsMain.Check.class);
                List<Integer> couponIds = new ArrayList<>();
                for (int i = 0; i < numAll; i++) {
                    couponIds.add(couponList.get(i).getId());
                }
                for (int i = 0; i < shopGoodsList.size(); i++) {
                    ids.add(shopGoodsList.get(i).getId());
                    PayGoods payGoods = new PayGoods();
                    ShopGoods shopGoods = shopGoodsList.get(i);
                    payGoods.setMachineType(shopGoods.getMachineType());
                    payGoods.setGoodsId(shopGoods.getGoodsId());
                    payGoods.setId(shopGoods.getId());
                    payGoods.setGoodsType(shopGoods.getGoodsType());
                    // The count sent to the server is numAll, the quantity the steppers set, and
                    // each item's amount follows it; the local amount still uses the original
                    // count from the goods data.
                    payGoods.setCount(numAll);
                    payGoods.setUnitPrice(shopGoods.getUnitPrice());
                    payGoods.setAmount(new BigDecimal(numAll).multiply(shopGoods.getUnitPrice()));
                    payGoodsList.add(payGoods);
                    amount = amount.add(new BigDecimal(shopGoods.getCount()).multiply(shopGoods.getUnitPrice()));
                }
                ViseLog.e(GsonUtil.GsonString(payGoodsList));
                // isPaying is set before the request, so a second tap while it is running is
                // refused.
                isPaying = true;
                // The total sent is numAll times the first item's unit price, whatever other rows
                // exist; for example, 3 × 10.00 sends 30.00 along with expressType, numAll and the
                // coupon id JSON.
                LoadingUtils.showProgressDlg(this);
                //提交订单
                mCreateOrderPresenter.orderDuiHuan(takePhone, takeOperator, takeAddress, new BigDecimal(numAll).multiply(shopGoodsList.get(0).getUnitPrice()), GsonUtil.GsonString(payGoodsList), IpAdressUtils.getIpAdress(this), expressType, numAll, GsonUtil.GsonString(couponIds));
                break;
        }
    }

    /**
     * 校验收货地址
     */
    private Boolean checkedInfo() {
        // Only the exact placeholder text counts as missing; any other text in addressTv passes.
        mAddress = addressTv.getText().toString();
        if (mAddress.equals("请选择收货地址")) {
            showTip("请选择收货地址");
            return false;
        }
        return true;
    }

    /**
     * Of the ICreateOrderView callbacks, only orderSuccess and orderFailed carry logic in this
     * screen.
     */
    @Override
    public void getGoodsSuccess(Goods goods) {

    }

    @Override
    public void getGoodsFailed(String msg) {

    }

    @Override
    public void getGoodsMoneyFailed(String msg) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getGoodsMoneySuccess(BigDecimal freight, boolean removedDialog) {
    }

    @Override
    public void orderSuccess() {
        // On success, the isDuiHuan flag is set, the dialog closes, OrderResultActivity opens, and
        // RESULT_OK goes back to the caller before this screen finishes. isPaying is not reset
        // because the activity ends.
        AppConfig.isDuiHuan = true;
        LoadingUtils.closeProgressDialog();
        NavigationController.getInstance().jumpTo(OrderResultActivity.class, null);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void orderFailed(String message) {
        // Clearing isPaying lets the user submit again after reading the error.
        isPaying = false;
        LoadingUtils.closeProgressDialog();
        showTip(message);
    }

    @Override
    public void expressSuccess(BigDecimal resultModel) {
    }

    @Override
    public void expressFailed(String message) {

    }

    @Override
    public void orderZhiFuBaoSuccess(Result result) {

    }

    @Override
    public void orderWeiXinSuccess(ResultOrderMode result) {

    }

    @Override
    public void orderZhuanZhangSuccess(ResultMode result) {

    }
}
