/*
 * Shows one product from the JSON "good" intent extra: its price, description, image, shipping fee
 * and a web page, plus a quantity counter held between a minimum and a maximum and moved in steps
 * of mEverNum. Every count change goes through setContTv. Besides the count, setContTv sets the
 * status button to buy or redeem by comparing the count with the number of coupon checks stored
 * for the product's dictId in the "check" extra. A click on the status button builds a one-item
 * ShopGoods list and opens either the order screen or the redeem screen, then finishes this
 * screen. The cart button calls GoodCartPresenter, and its two callbacks release the isAddCart
 * lock.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IGoodCartView;
import com.obradex.alliance.activity.presenter.GoodCartPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.GoodsMain;
import com.obradex.alliance.model.GoodsMode;
import com.obradex.alliance.model.ShopGoods;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.utils.SwitCoverUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.vise.log.ViseLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodDetailsActivity extends BaseActivity implements IGoodCartView{
    @BindView(R.id.show_massage)
    TextView showMassage;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.cont_tv)
    TextView cont_tv;
    @BindView(R.id.express_money)
    TextView express_money;
    @BindView(R.id.express_tv)
    TextView express_tv;
    @BindView(R.id.good_name)
    TextView good_name;
    @BindView(R.id.prfio_tv)
    TextView prfioTv;

    @BindView(R.id.x5webview)
    X5WebView x5webview;
    private String url;

    private GoodsMode goodsMode;

    /**
     * Re-entry guard for setContTv. initData resets it before any count can change.
     */
    private boolean isUpdateing;


    /*存储最大最小的购买数量*/
    private int maxIntCont;
    private int minIntCont;

    private GoodCartPresenter goodCartPresenter;

    //当前数量
    private int mCurrentNum = 5;
    //每次数量
    private int mEverNum = 1;
    @Override
    protected void initListener() {

    }

    @BindView(R.id.status_tv)
    TextView status_tv;
    private GoodsMain goodsMain;
    /**
     * The order of steps matters here: the presenter and the flags are set up before any listener
     * can fire, and the final redeem check reads the count that the "good" block wrote into
     * cont_tv.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        isUpdateing=false;
        ((XApplication) getApplication()).addGoodsActivity(this);
        titleView.getmRightImg().setOnClickListener(v -> {
            Intent intent = new Intent(GoodDetailsActivity.this, ShopCartActivity.class);
            startActivity(intent);
        });
        goodCartPresenter = new GoodCartPresenter(this);
        isSubmit = false;
        isAddCart = false;
        // When the extra is missing, the block below is skipped and goodsMode stays null, so
        // cont_tv keeps its layout text and the web view is never loaded.
        String goodJson = getIntent().getStringExtra("good");
        if (goodJson != null) {
            goodsMode = GsonUtil.GsonToBean(goodJson, GoodsMode.class);
            // temp2 holds the unit price. The text shows it with two decimals after a yen sign.
            prfioTv.setText("¥ " + StringUtils.valueFormatWithTwo(goodsMode.getTemp2()));
            // Each '#' in the remark becomes a line break in the description text.
            showMassage.setText(goodsMode.getRemark().replace("#", "\n"));
            maxIntCont = SwitCoverUtils.toInt(goodsMode.getAstrictMaxno());
            minIntCont = SwitCoverUtils.toInt(goodsMode.getAstrictMinno());
            good_name.setText(goodsMode.getInfo());
            // The minimum as SwitCoverUtils.toInt read it just above, so an empty or missing value
            // counts as 0.
            mCurrentNum = minIntCont;
            // The step size stays 1 when temp5 is empty. Otherwise it must be a positive integer,
            // because the % checks below divide by it.
            if (!TextUtils.isEmpty(goodsMode.getTemp5())) {
                mEverNum = Integer.parseInt(goodsMode.getTemp5());
            }
            // Compares the unit price, not price × count, with the free-shipping threshold. For
            // example, with temp2 "120" and a threshold of 100 the fee reads 0 and the hint is
            // hidden, while with temp2 "80" both the fee and the threshold are shown.
            if(new BigDecimal(goodsMode.getTemp2()).compareTo(goodsMode.getExpressFreeAmount())>=0){
                express_money.setText("运费：0元");
                express_tv.setVisibility(View.GONE);
            } else {
                express_tv.setVisibility(View.VISIBLE);
                express_money.setText("运费：" + goodsMode.getExpressFree() + "元");
                express_tv.setText("订单" + goodsMode.getExpressFreeAmount() + "元以上免运费");
            }
            cont_tv.setText(minIntCont + "");
            // Tapping the count opens a dialog where the user can type a quantity or step it with
            // its own minus and plus buttons before confirming.
            cont_tv.setOnClickListener(v1 -> {
                Dialog dialog = new Dialog(GoodDetailsActivity.this);
                dialog.setContentView(R.layout.dialog_update_num_shop);
                dialog.show();
                dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
                EditText tv = dialog.findViewById(R.id.cont_tv);
                tv.setText(cont_tv.getText().toString());
                InputMethodManager inputManager =  ((InputMethodManager) getSystemService(GoodDetailsActivity.this.INPUT_METHOD_SERVICE));
                inputManager.showSoftInput(tv,InputMethodManager.SHOW_IMPLICIT);
                // Empty input counts as 0. Take min 10 and step 5: input 23 becomes 18, which is
                // above the minimum, and 18 % 5 = 3 rounds it down to 15. Input 12 becomes 7,
                // which is below 10 and so is clamped to 10 without rounding.
                dialog.findViewById(R.id.jian_img).setOnClickListener(v -> {
                    String input = tv.getText().toString();
                    int count = 0;
                    if (!TextUtils.isEmpty(input)) {
                        try {
                            count = Integer.parseInt(input);
                        } catch (NumberFormatException e) {
                            showTipShort("请输入正确数量");
                            return;
                        }
                    }
                    count = count - mEverNum;
                    if (count < minIntCont) {
                        count = minIntCont;
                        showTipShort("不能小于最小购买数量");
                    } else {
                        if (count % mEverNum != 0) {
                            count = count - count % mEverNum;
                            tv.setText(String.valueOf(count));
                        }
                    }
                    tv.setText(String.valueOf(count));
                });

                // Take max 50 and step 5: input 23 becomes 28, which rounds down to 25. Input 48
                // becomes 53 and is clamped to 50.
                dialog.findViewById(R.id.add_tv).setOnClickListener(v -> {
                    String input = tv.getText().toString();
                    int count = 0;
                    if (!TextUtils.isEmpty(input)) {
                        try {
                            count = Integer.parseInt(input);
                        } catch (NumberFormatException e) {
                            showTipShort("请输入正确数量");
                            return;
                        }
                    }
                    count = count + mEverNum;
                    ViseLog.e(count +"?"+count % mEverNum+"/"+mEverNum);
                    if (count > maxIntCont) {
                        count = maxIntCont;
                        ViseLog.e("GGGG");
                        showTipShort("不能大于最大购买数量");
                    } else {
                        if (count % mEverNum != 0) {
                            count = count - count % mEverNum;
                            ViseLog.e("GGGG222/"+count);
                            tv.setText(String.valueOf(count));
                        }
                    }
                    tv.setText(String.valueOf(count));
                });

                // Only a value inside [min, max] that is a multiple of the step closes the dialog
                // and reaches setContTv. Any other value is corrected in the field and the dialog
                // stays open for another tap. For example, with step 5, an entry of 37 shows 35
                // and needs a second confirm.
                dialog.findViewById(R.id.ok).setOnClickListener(v -> {
                    String input = tv.getText().toString();
                    if (TextUtils.isEmpty(input)) {
                        showTipShort("请输入正确数量");
                        return;
                    }
                    int count;
                    try {
                        count = Integer.parseInt(input);
                    } catch (NumberFormatException e) {
                        showTipShort("请输入正确数量");
                        return;
                    }

                    if (count < minIntCont) {
                        count = minIntCont;
                        showTipShort("不能小于最小购买数量");
                        tv.setText(String.valueOf(count));
                        return;
                    }
                    if (count > maxIntCont) {
                        count = maxIntCont;
                        showTipShort("不能大于最大购买数量");
                        tv.setText(String.valueOf(count));
                        return;
                    }
                    if (count % mEverNum != 0) {
                        count = count - count % mEverNum;
                        showTipShort("数量应是"+mEverNum+"的整数倍！");
                        tv.setText(String.valueOf(count));
                        return;
                    }
                    dialog.dismiss();
                    setContTv(count);

                });

            });

            // Glide is given the application context, not the activity.
            Glide.with(XApplication.getContext()).load(goodsMode.getImgurl()).into(img1);
            // The web page is loaded only after goodsMode is set, because x5webviewinitData reads
            // its info URL.
            x5webviewinitData();

        }
        // The screen's own plus button reads the count back from cont_tv, adds one step and clamps
        // it to the maximum without rounding to the step. With count 10, step 5 and max 12, the
        // result is 12.
        findViewById(R.id.add_tv).setOnClickListener(v -> {
            mCurrentNum = Integer.parseInt(cont_tv.getText().toString());
            mCurrentNum = mCurrentNum + mEverNum;
            if (mCurrentNum > maxIntCont) {
                mCurrentNum = maxIntCont;
                showTip("不能超过最大购买数量");
            }
            setContTv(mCurrentNum);
        });

        // Mirror of the plus button: it subtracts one step and clamps to the minimum.
        findViewById(R.id.jioashao_img).setOnClickListener(v -> {
            mCurrentNum = Integer.parseInt(cont_tv.getText().toString());
            mCurrentNum = mCurrentNum - mEverNum;
            if (mCurrentNum < minIntCont) {
                mCurrentNum = minIntCont;
                showTip("不能小于最小购买数量");
            }
            setContTv(mCurrentNum);
        });

        // Sets the initial label the same way setContTv does. Redeem is offered when the product
        // has at least as many coupon checks as the count, so 3 checks with a count of 2 gives
        // "立即兑换".
        int num = Integer.parseInt(cont_tv.getText().toString());
        goodsMain = (GoodsMain) getIntent().getSerializableExtra("check");
        if (goodsMain != null) {
            goodsCheckList = goodsMain.getCouponConf();
            if (goodsCheckList != null) {
                List<GoodsMain.Check> checkList = goodsCheckList.get(goodsMode.getDictId());
                if (checkList != null && checkList.size() >= num) {
                    status_tv.setText("立即兑换");
                }
            }
        }

    }

    /**
     * The single path for a new count: it stores the count in mCurrentNum and cont_tv, then
     * recomputes the button label, which falls back to buy unless enough checks exist. The guard
     * stops nested calls while an update is running.
     */
    public void setContTv(int num){
        if(isUpdateing){
            return;
        }
        isUpdateing=true;
        mCurrentNum = num;
        cont_tv.setText(String.valueOf(num));
        String state = "立即购买";
        if (goodsMain != null) {
            // The coupon map is read again from goodsMain on each update, not cached from
            // initData.
            goodsCheckList = goodsMain.getCouponConf();
            if (goodsCheckList != null) {
                List<GoodsMain.Check> checkList = goodsCheckList.get(goodsMode.getDictId());
                ViseLog.e("/"+num);
                ViseLog.e(goodsMode.getDictId());
                if (checkList != null && checkList.size() >= num) {
                    ViseLog.e("/"+checkList.size());
                    state = "立即兑换";
                }
            }
        }
        status_tv.setText(state);
        isUpdateing=false;
    }

    /**
     * Starts as an empty map, so the lookup in onViewClicked works on it even when no "check"
     * extra was given. initData replaces it when coupon data exists.
     */
    private Map<String, List<GoodsMain.Check>> goodsCheckList = new HashMap<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_details;
    }


    @Override
    public void onPause() {
        super.onPause();
        x5webview.onPause();
        x5webview.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the web view once and clears the field so a later call does not destroy it
        // again.
        if (x5webview != null) {
            x5webview.destroy();
            x5webview = null;
        }
    }

    /**
     * Loads the product's info page into the embedded web view. It does nothing when there is no
     * product or no URL.
     */
    private void x5webviewinitData() {
        if (goodsMode == null) {
            return;
        }
        String urlS = goodsMode.getInfourl();
        if (urlS == null) {
            return;
        }
        x5webview.getSettings().setSupportZoom(false);
        x5webview.setWebViewClient(new WebViewClient() {
            // 返回值是true的时候，控制去WebView打开，
            // 为false调用系统浏览器或第三方浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ViseLog.d("weburl---" + url);
                // Loads the link in this view and returns true, so navigation stays inside the
                // embedded page.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // On an SSL error the request is cancelled, so a page with a certificate error is
                // not shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }
        });
        x5webview.loadUrl(urlS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the submit lock each time the screen returns to the foreground.
        isSubmit = false;
        x5webview.resumeTimers();
        x5webview.onResume();
    }

    /**
     * Set once a submit starts, so a second tap cannot open a second order screen.
     */
    private boolean isSubmit = false;
    @OnClick(R.id.status_tv)
    public void onViewClicked(View view) {
        if (goodsMode != null) {
            // mCurrentNum follows every count shown (setContTv).
            if (mCurrentNum < minIntCont) {
                showTip("购买机具不得少于购买数");
                return;
            }
            if (isSubmit)
                return;
            // Both branches send the same one-item goods list as JSON.
            Map<String, Object> map = new HashMap<>();
            List<ShopGoods> goods = new ArrayList<>();
            ShopGoods goodsBean = new ShopGoods();
            goodsBean.setUnitPrice(new BigDecimal(goodsMode.getTemp2()));
            goodsBean.setImgurl(goodsMode.getImgurl());
            // The count is taken from cont_tv, which setContTv keeps equal to mCurrentNum.
            goodsBean.setCount(Integer.parseInt(cont_tv.getText().toString()));
            goodsBean.setSource(goodsMode.getSource());
            goodsBean.setDictId(goodsMode.getDictId());
            // dictId fills both dictId and machineType, and the product id fills both id and
            // goodsId.
            goodsBean.setMachineType(goodsMode.getDictId());
            goodsBean.setType(goodsMode.getType());
            goodsBean.setId(goodsMode.getId());
            goodsBean.setGoodsId(goodsMode.getId());
            goodsBean.setGoodsType(goodsMode.getType());
            goodsBean.setInfo(goodsMode.getInfo());
            goods.add(goodsBean);
            map.put("goods", GsonUtil.GsonString(goods));
            map.put("from", "false");
            String text = ((TextView) view).getText().toString();
            isSubmit = true;
            // The destination depends on the button's current text, which setContTv keeps up to
            // date.
            if (text.equals("立即购买")) {
                NavigationController.getInstance().jumpTo(XianDanActivity.class, map);
            } else {
                // The redeem screen also gets the coupon checks, the chosen count, the number of
                // checks, the bounds and the product's coupon step.
                List<GoodsMain.Check> checkList = goodsCheckList.get(goodsMode.getDictId());
                int num = Integer.parseInt(cont_tv.getText().toString());
                Intent intent = new Intent(this, XiaDanDuiHuanActivity.class);
                intent.putExtra("goods", GsonUtil.GsonString(goods));
                intent.putExtra("couponId", GsonUtil.GsonString(checkList));
                intent.putExtra("size",num);
                intent.putExtra("allSize",checkList.size());
                intent.putExtra("max",maxIntCont);
                intent.putExtra("min",minIntCont);
                intent.putExtra("every",goodsMode.getCouponStepNum());
                startActivity(intent);
            }
            // The screen closes after either navigation.
            finish();
        }
    }

    /**
     * Blocks a second add to the cart until the presenter reports success or failure.
     */
    private boolean isAddCart = false;
    @OnClick(R.id.car_cont)
    public void onGoodCart(){
        if (goodsMode == null) {
            showTip("商品详情信息错误");
            return;
        }
        if (mCurrentNum < minIntCont) {
            showTip("购买机具不得少于购买数");
            return;
        }
        if (isAddCart){
            showTip("正在添加中请稍等...");
            return;
        }
        isAddCart = true;
        LoadingUtils.showProgressDlg(this);
        // Sends mCurrentNum as the quantity, with the price string taken as is from temp2.
        goodCartPresenter.addGoods(goodsMode.getType(),String.valueOf(goodsMode.getId()),String.valueOf(mCurrentNum),goodsMode.getTemp2(),goodsMode.getDictId());
    }

    @Override
    public void addGoodSuccess(String successStr) {
        // Releases the lock and the progress dialog so the user can add again.
        isAddCart = false;
        LoadingUtils.closeProgressDialog();
        showTip(successStr);
    }

    @Override
    public void addGoodFailed(String msg) {
        // A failure releases the lock and the dialog just as success does, then shows the
        // presenter's message.
        isAddCart = false;
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }
}
