/*
 * Exercises the checkout page, reached from the cart or by buying one item now, against the stub
 * shop seed after Shop.signIn. Helpers open the page and wait for it to load, choose the stub's
 * address and a delivery box, pick a pay row by its title, and submit until the page finishes.
 * Each test then reads the started screen and checks the stub's orders, carts, vouchers and income
 * payments. PayTask.setTestPaid decides whether Alipay reports success. It is put back to false in
 * a finally block each time, so later tests start unpaid.
 */
package com.obradex.alliance.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.CouponSelectActivity;
import com.obradex.alliance.activity.GoodDetailsActivity;
import com.obradex.alliance.activity.OrderActivity;
import com.obradex.alliance.activity.OrderDetailActivity;
import com.obradex.alliance.activity.OrderResultActivity;
import com.obradex.alliance.activity.ShopCartActivity;
import com.obradex.alliance.activity.XianDanActivity;
import com.obradex.alliance.widget.dialog.ResultOrderDialog;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.obradex.alliance.shop.Shop.record;
import static com.obradex.alliance.shop.Shop.records;
import static com.obradex.alliance.Phone.tap;
import static com.obradex.alliance.Phone.text;
import static com.obradex.alliance.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout: address, delivery, vouchers, income, and paying by Alipay, WeChat, transfer or nothing left to pay. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Before
    public void signIn() {
        Shop.signIn();
    }

    /** The cart's ticked goods (20 code plates at 2.50, 2 POS at 199.00) on the checkout page, loaded. */
    private static ActivityController<XianDanActivity> checkout() {
        ShopCartActivity cart = Shop.open(ShopCartActivity.class);
        Phone.until(() -> ((RecyclerView) cart.findViewById(R.id.recyclerView)).getChildCount() == 3);
        tap(cart.findViewById(R.id.submit));
        // buildActivity with the intent the cart started, followed by setup, brings the page up to
        // resumed. The controller is returned so a test can pause and resume the page later.
        ActivityController<XianDanActivity> order = Robolectric.buildActivity(XianDanActivity.class, shadowOf(cart).getNextStartedActivity()).setup();
        loaded(order.get(), 2, "448.00");
        return order;
    }

    private static void loaded(XianDanActivity page, int goods, String due) {
        // The page counts as loaded once the goods rows, all three pay type rows and the amount
        // due have arrived.
        Phone.until(() -> ((ViewGroup) page.findViewById(R.id.goods_ll)).getChildCount() == goods
                && ((ViewGroup) page.findViewById(R.id.item)).getChildCount() == 3 && due.equals(text(page, R.id.sub_sum_tv)));
    }

    private static void deliver(XianDanActivity page, int box, String due) {
        tap(page.findViewById(R.id.address_rr));
        Shop.pickAddress(page);
        assertEquals("北京市北京市东城区东长安街1号", text(page, R.id.address_tv));
        tap(page.findViewById(box));
        // The amount due depends on the delivery box: check_express_two adds a 10 fee below the
        // free-freight level, turning 25.00 into 35.00.
        Phone.until(() -> due.equals(text(page, R.id.sub_sum_tv)));
    }

    private static void payBy(XianDanActivity page, String name) {
        ViewGroup rows = page.findViewById(R.id.item);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Taps every row whose title text equals the name; a name that matches no row taps
            // nothing.
            if (name.equals(text(rows.getChildAt(i), R.id.title))) {
                tap(rows.getChildAt(i));
            }
        }
    }

    private static Intent submitted(XianDanActivity page) {
        tap(page.findViewById(R.id.submit_tv));
        // Submitting ends by finishing the page, and the screen it started is then taken from
        // Robolectric's queue.
        Phone.until(page::isFinishing);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void alipayLeftUnpaidOpensTheOrderWhichCanBePaidThere() {
        XianDanActivity page = checkout().get();
        deliver(page, R.id.check_express_two, "448.00");
        payBy(page, "支付宝支付");
        Intent detail = submitted(page);
        // With test payment off, Alipay reports failure. The order is kept unpaid at status 1, and
        // the page opens its detail instead of the result screen.
        assertEquals("支付失败", toast());
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject order = record("orders", "orderNo", detail.getStringExtra("orderno"));
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("ALI_PAY", order.get("payType").getAsString());
        assertEquals("快递", order.get("expressType").getAsString());
        assertEquals("448.00", order.get("realityAmount").getAsString());
        // Ordering removes the two ticked goods from the cart, leaving the unticked one.
        assertEquals(1, records("carts").size());

        OrderDetailActivity shown = Phone.open(detail);
        Phone.until(() -> "待付款".equals(text(shown, R.id.status_tv)));
        assertEquals("实付款：¥448.00", text(shown, R.id.reality_money));
        try {
            // Paying again from the detail page succeeds while test payment is on; finally turns
            // it off even if the wait fails.
            PayTask.setTestPaid(true);
            tap(shown.findViewById(R.id.fukuan_tv));
            Phone.until(() -> "支付成功".equals(toast()));
        } finally {
            PayTask.setTestPaid(false);
        }
    }

    @Test
    public void buyingNowUnderTheFreeFreightLevelPaysTheFeeAndAPaidAlipayShowsTheResult() {
        // Buying now from the goods page skips the cart: one good at 25.00 is under the 100 level,
        // so the second delivery box adds the 10 fee and submit asks the freight question first.
        GoodDetailsActivity goods = GoodsTest.goodsPage(1, 0);
        tap(goods.findViewById(R.id.status_tv));
        XianDanActivity page = Phone.next(goods);
        loaded(page, 1, "25.00");
        deliver(page, R.id.check_express_two, "35.00");
        payBy(page, "支付宝支付");
        try {
            PayTask.setTestPaid(true);
            tap(page.findViewById(R.id.submit_tv));
            tap(Shop.question().getOk());
            Phone.until(page::isFinishing);
        } finally {
            PayTask.setTestPaid(false);
        }
        assertEquals("支付成功", toast());
        OrderResultActivity result = Phone.next(page);
        JsonObject order = records("orders").get(0).getAsJsonObject();
        assertEquals("10", order.get("expressAmount").getAsString());
        assertEquals("35.00", order.get("realityAmount").getAsString());
        // The cart keeps its three records, because buying now never touched it.
        assertEquals(3, records("carts").size());

        tap(result.findViewById(R.id.chakan));
        assertEquals(OrderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatPaymentOpensTheOrderWhenTheUserComesBack() {
        ActivityController<XianDanActivity> controller = checkout();
        XianDanActivity page = controller.get();
        deliver(page, R.id.check_express_one, "448.00");
        payBy(page, "微信支付");
        tap(page.findViewById(R.id.submit_tv));
        // No screen is started yet for a WeChat order, so the test waits for the static orderno to
        // be set once the order is created.
        Phone.until(() -> XianDanActivity.orderno != null);
        JsonObject order = records("orders").get(0).getAsJsonObject();
        assertEquals("SDK_PAY", order.get("payType").getAsString());
        assertEquals(order.get("orderNo").getAsString(), XianDanActivity.orderno);

        // Pausing and resuming acts as coming back from WeChat; on resume the page opens the
        // order's detail and finishes.
        controller.pause().resume();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("orderNo").getAsString(), detail.getStringExtra("orderno"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void vouchersWithinTheirRulesLowerTheTransferWhichShowsTheAccount() {
        XianDanActivity page = checkout().get();
        assertEquals("剩余可用代金券3张", text(page, R.id.youhuijuan));
        deliver(page, R.id.check_express_one, "448.00");
        tap(page.findViewById(R.id.coupon_rl));
        CouponSelectActivity select = Phone.next(page);
        RecyclerView coupons = select.findViewById(R.id.recyclerView);
        Phone.until(() -> coupons.getChildCount() == 3);
        tap(coupons.getChildAt(1).findViewById(R.id.cs_check));
        tap(coupons.getChildAt(2).findViewById(R.id.cs_check));
        // Ticking rows 1 and 2 hits the cap on vouchers of one face value, so row 2 is refused.
        // Ticking row 0 then makes two vouchers chosen, worth 70 off.
        assertEquals("该面额代金券已达可用张数", toast());
        tap(coupons.getChildAt(0).findViewById(R.id.cs_check));
        assertEquals("已选2张，共抵扣¥70", text(select, R.id.sum_tv));
        tap(select.findViewById(R.id.coupon_confirm));
        // Robolectric's receiveResult hands the selection back to the page, and the due amount
        // drops to 448 − 70 = 378.00.
        shadowOf(page).receiveResult(select.getIntent(), Activity.RESULT_OK, null);
        Phone.until(() -> "378.00".equals(text(page, R.id.sub_sum_tv)));

        payBy(page, "银行转账");
        tap(page.findViewById(R.id.submit_tv));
        // Bank transfer shows a dialog with the amount and the receiving account instead of
        // leaving at once; its OK button opens the result screen.
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof ResultOrderDialog);
        Dialog transfer = ShadowDialog.getLatestDialog();
        String info = text(transfer.getWindow().getDecorView(), R.id.transfer_info);
        assertTrue(info, info.contains("转账金额：378.00") && info.contains("收款账号：11050188360000001234"));
        tap(transfer.findViewById(R.id.ok));
        assertEquals(OrderResultActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        JsonObject order = records("orders").get(0).getAsJsonObject();
        assertEquals("70", order.get("voucherAmount").getAsString());
        // Only the two accepted vouchers are marked used on the server; the refused one stays
        // unused.
        assertEquals("used", record("vouchers", "id", "12").get("status").getAsString());
        assertEquals("used", record("vouchers", "id", "13").get("status").getAsString());
        assertEquals("unused", record("vouchers", "id", "11").get("status").getAsString());
    }

    @Test
    public void incomeAfterThePayPasswordPaysAllAndNoPayTypeIsNeeded() {
        XianDanActivity page = checkout().get();
        deliver(page, R.id.check_express_one, "448.00");
        tap(page.findViewById(R.id.profit_switch_img));
        // waitPop(null) accepts any showing pop-up. The second time, the old pop-up is passed in,
        // so only a new one ends the wait.
        PopupWindow pop = waitPop(null);
        Shop.typePayPassword("111111");
        Phone.until(() -> "支付密码错误".equals(toast()));
        // A wrong password leaves income off and the amount due unchanged.
        assertEquals("448.00", text(page, R.id.sub_sum_tv));

        tap(page.findViewById(R.id.profit_switch_img));
        waitPop(pop);
        Shop.typePayPassword("135790");
        Phone.until(() -> "0.00".equals(text(page, R.id.sub_sum_tv)));
        // With the right password, income covers the whole 448.00, so the due amount drops to 0.00
        // and submit goes straight to the result screen without a pay type.
        assertEquals("448.00", text(page, R.id.profitView));
        assertEquals(OrderResultActivity.class.getName(), submitted(page).getComponent().getClassName());

        JsonObject order = records("orders").get(0).getAsJsonObject();
        assertEquals("2", order.get("orderStatus").getAsString());
        assertEquals("448.00", order.get("profitAmount").getAsString());
        JsonArray payments = Phone.server().state.getAsJsonObject("profit").getAsJsonObject(Shop.USER).getAsJsonArray("payments");
        // The last income payment on the server belongs to this order, and the order has status 2
        // rather than the 1 of an unpaid Alipay order.
        assertEquals(order.get("orderNo"), payments.get(payments.size() - 1).getAsJsonObject().get("orderNo"));
    }

    private static PopupWindow waitPop(PopupWindow old) {
        Phone.until(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop != old && pop.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aStaffOrderWhoseAmountDueWasNeverAskedForTakesThePayTypePicked() {
        // The staff flag is set on the server before signing in again, so the new sign-in carries
        // it.
        Phone.server().user(Shop.USER).addProperty("erpOnTheJob", true);
        Phone.signIn(Shop.USER, "abc12345");
        ShopCartActivity cart = Shop.open(ShopCartActivity.class);
        Phone.until(() -> ((RecyclerView) cart.findViewById(R.id.recyclerView)).getChildCount() == 3);
        tap(cart.findViewById(R.id.submit));
        // staff start with pickup chosen; with the vouchers unread the page never asks for the amount due
        Runnable back = Shop.failing("vouchers", Shop.USER);
        XianDanActivity page = Phone.next(cart);
        back.run();
        tap(page.findViewById(R.id.address_rr));
        Shop.pickAddress(page);
        payBy(page, "支付宝支付");
        Intent detail = submitted(page);
        // Even so, the order carries the Alipay pay type the test picked.
        assertEquals("ALI_PAY", record("orders", "orderNo", detail.getStringExtra("orderno")).get("payType").getAsString());
    }

    @Test
    public void submitAsksForDeliveryAddressAndPayTypeInTurn() {
        Shop.signInWithoutAddress();
        XianDanActivity page = checkout().get();
        // Submit checks the delivery box first, then the address, then the pay type, and each
        // refusal gives a toast.
        tap(page.findViewById(R.id.submit_tv));
        assertEquals("请选择配送方式", toast());
        tap(page.findViewById(R.id.check_express_two));
        tap(page.findViewById(R.id.submit_tv));
        assertEquals("请选择收货地址", toast());
        deliver(page, R.id.check_express_one, "448.00");
        tap(page.findViewById(R.id.submit_tv));
        assertEquals("请选择付款方式", toast());
        // The stub is expected to still hold three orders after the refusals.
        assertEquals(3, records("orders").size());
    }
}
