/*
 * Shows one order, named by the "orderno" extra, and lets the user pay for it or cancel it while
 * it is unpaid. Each onResume calls load, which asks OrderPresenter for the detail;
 * orderListSuccess stores the first result in mOrder, and show fills every view from it. Paying
 * calls OrderPayPresenter.continuePay with the order's own pay type, and the reply comes back in
 * the WeChat, Alipay or transfer callback, in continuePaySuccess, or in continuePayFailed.
 * Cancelling goes through a confirm dialog to cancelPay. A successful payment or cancellation
 * reloads the order, so the status and buttons follow the server.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IOrderPayView;
import com.obradex.alliance.activity.Iview.IOrderView;
import com.obradex.alliance.activity.presenter.OrderPayPresenter;
import com.obradex.alliance.activity.presenter.OrderPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.OrderModel;
import com.obradex.alliance.model.PayResult;
import com.obradex.alliance.model.Result;
import com.obradex.alliance.model.ResultMode;
import com.obradex.alliance.model.ResultOrderMode;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.WXPayUtils;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.obradex.alliance.widget.dialog.ResultOrderDialog;
import com.obradex.alliance.widget.textview.FitTextView;

import java.util.List;
import java.util.Map;

/**
 * One order by the "orderno" extra: address, goods, amounts, delivery and, while unpaid, the
 * transfer account, paying again with the order's pay type, and cancelling.
 */
public class OrderDetailActivity extends BaseActivity implements IOrderView, IOrderPayView {
    @BindView(R.id.address_name_phone)
    TextView address_name_phone;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.id_no)
    TextView idNo;
    @BindView(R.id.datetime_tv)
    TextView datetimeTv;
    @BindView(R.id.paytype_tv)
    TextView paytypeTv;
    @BindView(R.id.express_type)
    TextView express_type;
    @BindView(R.id.total_money)
    TextView total_money;
    @BindView(R.id.reality_money)
    TextView reality_money;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.danhao_tv)
    TextView danhao_tv;
    @BindView(R.id.wuliu_l)
    View wuliu_l;
    @BindView(R.id.wuliu)
    TextView wuliu;
    @BindView(R.id.fukuan_tv)
    TextView fukuanTv;
    @BindView(R.id.name)
    FitTextView name;
    @BindView(R.id.zhanghu_tv)
    FitTextView zhanghuTv;
    @BindView(R.id.account_name)
    FitTextView accountName;
    @BindView(R.id.amount_tv)
    FitTextView amountTv;
    @BindView(R.id.remark_tv)
    FitTextView remarkTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.con_tv)
    TextView con_tv;
    @BindView(R.id.zhuang_linea)
    LinearLayout zhuangLinea;
    @BindView(R.id.profit_tv)
    TextView profit_tv;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.profit_ll)
    LinearLayout profit_ll;
    @BindView(R.id.coupon_tv)
    TextView coupon_tv;

    /**
     * The what value that marks the Alipay result sent from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String orderno;
    /**
     * Null until the first detail arrives. The pay button reads its pay type.
     */
    private OrderModel mOrder;
    private OrderPresenter mOrderPresenter;
    private OrderPayPresenter mOrderPayPresenter;

    @Override
    protected int initContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        // Read once. Every later load, payment and cancellation uses this number.
        orderno = getIntent().getStringExtra("orderno");
        mOrderPresenter = new OrderPresenter(this);
        mOrderPayPresenter = new OrderPayPresenter(this);
    }

    @Override
    protected void initListener() {
        fukuanTv.setOnClickListener(v -> {
            LoadingUtils.showProgressDlg(this);
            // Pays with the pay type stored on the order instead of asking again. show makes this
            // button visible only for status "1", which is after mOrder has been set.
            mOrderPayPresenter.continuePay(orderno, mOrder.getPayType());
        });
        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            CommonDialog dialog = new CommonDialog(this);
            dialog.getContent().setText("确定要取消该订单吗？");
            dialog.getCancel().setVisibility(View.VISIBLE);
            dialog.getCancel().setOnClickListener(v1 -> dialog.dismiss());
            dialog.getOk().setOnClickListener(v1 -> {
                // The confirm dialog closes before the request starts, so only the progress dialog
                // stays on screen.
                dialog.dismiss();
                LoadingUtils.showProgressDlg(this);
                mOrderPayPresenter.cancelPay(orderno);
            });
            dialog.show();
        });
    }

    /**
     * Loaded on every resume, so returning from WeChat Pay shows the new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    /**
     * Shows the dialog first. orderListSuccess or orderListFailed closes it.
     */
    private void load() {
        LoadingUtils.showProgressDlg(this);
        mOrderPresenter.queryOrderDetail(orderno);
    }

    /**
     * Copies the transfer account number or remark.
     */
    @OnClick({R.id.zhanghu_tv, R.id.remark_tv})
    public void onViewClicked(View view) {
        // Both bound views are text views, and the clip holds the clicked view's current text: the
        // account number or the order number.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("order", ((TextView) view).getText()));
        showTip("已复制");
    }

    /**
     * Can run many times: every view is overwritten and the goods list is rebuilt on each call.
     */
    @SuppressLint("SetTextI18n")
    private void show(OrderModel order) {
        address_name_phone.setText("收货人：" + order.getTakeOperator() + "  " + order.getTakePhone());
        addressTv.setText("收货地址：" + order.getTakeAddress());
        idNo.setText("订单号：" + order.getOrderNo());
        datetimeTv.setText("下单时间：" + order.getCreateTime());
        paytypeTv.setText("支付方式：" + order.getPayTypeName());
        express_type.setText("配送方式：" + order.getExpressType());
        total_money.setText("商品总额：¥" + order.getAmount());
        reality_money.setText("实付款：¥" + order.getRealityAmount());
        coupon_tv.setText("代金券：-¥" + order.getVoucherAmount());
        yunfei.setText("运费：¥" + order.getExpressAmount());
        profit_tv.setText("收益抵扣：-¥" + order.getProfitAmount());
        // Uses signum to show the profit-deduction row only when the deduction is above zero. For
        // example, 0.00 hides it and 5.00 shows it.
        profit_ll.setVisibility(order.getProfitAmount().signum() > 0 ? View.VISIBLE : View.GONE);
        con_tv.setText("共 " + order.getMachineNo() + " 件商品");
        // Status "1" is unpaid. Only that status shows the pay and cancel buttons and the transfer
        // account.
        boolean unpaid = "1".equals(order.getOrderStatus());
        switch (order.getOrderStatus()) {
            case "1":
                statusTv.setText("待付款");
                break;
            case "2":
                statusTv.setText("待发货");
                break;
            case "3":
                statusTv.setText("已发货");
                break;
            case "4":
                statusTv.setText("部分发货");
                break;
            case "5":
                statusTv.setText("已撤销");
                break;
            // An unknown status is shown as its raw code.
            default:
                statusTv.setText(order.getOrderStatus());
                break;
        }
        fukuanTv.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        findViewById(R.id.cancel_tv).setVisibility(unpaid ? View.VISIBLE : View.GONE);
        // The delivery rows appear only once an express number exists.
        wuliu_l.setVisibility(TextUtils.isEmpty(order.getExpressNo()) ? View.GONE : View.VISIBLE);
        wuliu.setText("物流公司：" + order.getExpressName());
        danhao_tv.setText("物流单号：" + order.getExpressNo());
        // The transfer account shows while an order paid by transfer waits for the money.
        if (unpaid && !TextUtils.isEmpty(order.getBankAccountNo())) {
            zhuangLinea.setVisibility(View.VISIBLE);
            // Asks for the order's actual payable amount, with the order number as the remark. The
            // user can copy both through onViewClicked.
            infoTv.setText("请转账¥" + order.getRealityAmount() + "至以下账户，备注填写订单号");
            name.setText("开户银行：" + order.getBankName());
            zhanghuTv.setText(order.getBankAccountNo());
            accountName.setText("户名：" + order.getBankAccountName());
            amountTv.setText("转账金额：¥" + order.getRealityAmount());
            remarkTv.setText(order.getOrderNo());
        } else {
            zhuangLinea.setVisibility(View.GONE);
        }
        // Cleared first because show runs on every load; without this, goods rows would pile up on
        // each resume.
        container.removeAllViews();
        // The placeholder drawable shows until each goods image has loaded.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.loading_01);
        // Adds one row per detail entry, showing its image, description, unit price and count.
        for (OrderModel.Been been : order.getOrderDetailList()) {
            View view = getLayoutInflater().inflate(R.layout.item__item_order, container, false);
            Glide.with(this).load(been.getUrl()).apply(options).into((ImageView) view.findViewById(R.id.image));
            ((TextView) view.findViewById(R.id.pos_name)).setText(been.getInfo());
            ((TextView) view.findViewById(R.id.price)).setText("¥" + been.getUnitPrice());
            ((TextView) view.findViewById(R.id.num)).setText("X" + been.getCount());
            container.addView(view);
        }
    }

    @Override
    public void orderListSuccess(List<OrderModel> returnResult) {
        LoadingUtils.closeProgressDialog();
        // When no order comes back, mOrder and the views keep their previous values.
        if (returnResult == null || returnResult.isEmpty()) {
            showTip("订单不存在");
            return;
        }
        // Only the first result is used.
        mOrder = returnResult.get(0);
        show(mOrder);
    }

    @Override
    public void orderListFailed(String returnMsg) {
        LoadingUtils.closeProgressDialog();
        showTip(returnMsg);
    }

    @Override
    public void continuePaySuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("支付成功");
        // Reloading moves the status off unpaid, which hides the pay and cancel buttons.
        load();
    }

    @Override
    public void continuePayFailed(String mess) {
        LoadingUtils.closeProgressDialog();
        showTip(mess);
    }

    @Override
    public void cancelPaySuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("订单已取消");
        load();
    }

    @Override
    public void cancelPayFailed(String mess) {
        LoadingUtils.closeProgressDialog();
        showTip(mess);
    }

    @Override
    public void continueWeiXinPaySuccess(ResultOrderMode dateBean) {
        LoadingUtils.closeProgressDialog();
        // Without parameters, no payment is started.
        if (dateBean == null) {
            showTip("获取支付参数失败");
            return;
        }
        // Hands the payment to the WeChat app. The outcome is not reported to this activity here;
        // the onResume reload shows it when the user comes back.
        new WXPayUtils.WXPayBuilder()
                .setAppId(dateBean.getAppid())
                .setPartnerId(dateBean.getPartnerid())
                .setPrepayId(dateBean.getPrepayid())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(dateBean.getNoncestr())
                .setTimeStamp(dateBean.getTimestamp())
                .setSign(dateBean.getSign())
                .build()
                .toWXPayNotSign(this, dateBean.getAppid());
    }

    @Override
    public void continueZhiFuBaoPaySuccess(Result result) {
        LoadingUtils.closeProgressDialog();
        // payV2 blocks, so it runs on its own thread and reports through mHandler.
        new Thread(() -> {
            // The result map is passed on unchanged for PayResult to read inside mHandler.
            Map<String, String> payResult = new PayTask(OrderDetailActivity.this).payV2(result.getResult(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = payResult;
            // Posting to mHandler moves the result back to the main thread, where the tip and the
            // reload may touch views.
            mHandler.sendMessage(msg);
        }).start();
    }

    @Override
    public void continueZhuangZhangPaySuccess(ResultMode result) {
        LoadingUtils.closeProgressDialog();
        // The transfer result is passed to the dialog as JSON. setCancelable(false) stops the back
        // key and outside taps from dismissing it.
        ResultOrderDialog dialog = new ResultOrderDialog(this, new Gson().toJson(result));
        dialog.setCancelable(false);
        dialog.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // Status "9000" is paid; either way the order is shown again.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                showTip(TextUtils.equals(payResult.getResultStatus(), "9000") ? "支付成功" : "支付失败");
                load();
            }
        }
    };
}
