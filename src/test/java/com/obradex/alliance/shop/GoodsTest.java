/*
 * Covers the goods catalogue and the goods page. It reads tiles from two catalogue tabs, opens a
 * page and checks its count rules: the least count, the step, the most, and typed values that are
 * refused. It also checks the cart adding the count shown and buy-now handing the goods on to the
 * order screen. `goodsPage` opens a tile's page and is also used by ExchangeOrderTest. `typeCount`
 * enters a count through the page's dialog. A fresh sign-in before each test resets the server
 * data that the counts and cart records depend on.
 */
package com.obradex.alliance.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.GoodDetailsActivity;
import com.obradex.alliance.activity.GoodsActivity;
import com.obradex.alliance.activity.XianDanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obradex.alliance.Phone.tap;
import static com.obradex.alliance.Phone.text;
import static com.obradex.alliance.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods catalogue, goods page with its count rules, adding to the cart and buying now. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @After
    public void settle() {
        Phone.settle();
    }

    /**
     * Shop.signIn starts a fresh server, so cart counts from one test never reach the next.
     */
    @Before
    public void signIn() {
        Shop.signIn();
    }

    /** Opens the goods page of a tile on a catalogue tab. */
    static GoodDetailsActivity goodsPage(int tab, int tile) {
        GoodsActivity goods = Shop.open(GoodsActivity.class);
        tap(Shop.rows(goods, tab, R.id.person_Recycle, tab == 0 ? 2 : 1).getChildAt(tile));
        return Phone.next(goods);
    }

    /**
     * Tapping the count opens a dialog whose edit field reuses the id cont_tv. A refused value
     * leaves that dialog up, which is why callers press its ok again (234, 278).
     */
    private static void typeCount(GoodDetailsActivity page, String count) {
        tap(page.findViewById(R.id.cont_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cont_tv)).setText(count);
        tap(dialog.findViewById(R.id.ok));
    }

    @Test
    public void catalogueTabsLeadToTheGoodsPageWhichAddsTheCountShownAndBuysNow() {
        GoodsActivity goods = Shop.open(GoodsActivity.class);
        RecyclerView machines = Shop.rows(goods, 0, R.id.person_Recycle, 2);
        RecyclerView materials = Shop.rows(goods, 1, R.id.person_Recycle, 1);
        assertEquals("收钱吧POS机 S1", text(machines.getChildAt(0), R.id.name_tv));
        assertEquals("¥ 99.00", text(machines.getChildAt(1), R.id.prfio_tv));
        assertEquals("收款码牌", text(materials.getChildAt(0), R.id.name_tv));

        tap(machines.getChildAt(1));
        GoodDetailsActivity page = Phone.next(goods);
        assertEquals("智付通电签机 Z2", text(page, R.id.good_name));
        // Here the least count and the step are both 5, so the page opens at 5.
        assertEquals("五台起订\n按五台递增", text(page, R.id.show_massage));
        assertEquals("运费：10元", text(page, R.id.express_money));
        assertEquals("订单100元以上免运费", text(page, R.id.express_tv));
        assertEquals("5", text(page, R.id.cont_tv));
        assertEquals("https://h5.alliance-app.example/goods/2", ((WebView) page.findViewById(R.id.x5webview)).getUrl());

        // 13 is not a multiple of 5 and is refused, with the count left at 5. Pressing ok again on
        // the dialog still shown then gives 10, the multiple of 5 below 13.
        typeCount(page, "13");
        assertEquals("数量应是5的整数倍！", toast());
        assertEquals("5", text(page, R.id.cont_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("10", text(page, R.id.cont_tv));
        // Each add is one step of 5: 10 → 15.
        tap(page.findViewById(R.id.add_tv));
        assertEquals("15", text(page, R.id.cont_tv));
        tap(page.findViewById(R.id.car_cont));
        // The cart is updated in the background, so the test waits for the record before reading
        // it.
        Phone.until(() -> Shop.record("carts", "goodsId", "2") != null);
        assertEquals(15, Shop.record("carts", "goodsId", "2").get("count").getAsInt());

        typeCount(page, "20");
        tap(page.findViewById(R.id.car_cont));
        // Adding 20 more to an item already in the cart adds to its count: 15 + 20 = 35.
        Phone.until(() -> Shop.record("carts", "goodsId", "2").get("count").getAsInt() == 35);

        assertEquals("立即购买", text(page, R.id.status_tv));
        tap(page.findViewById(R.id.status_tv));
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(XianDanActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("false", buy.getStringExtra("from"));
        // Buy-now passes the count shown (20), not the cart total, together with from = "false",
        // and closes the goods page.
        assertTrue(buy.getStringExtra("goods"), buy.getStringExtra("goods").contains("\"goodsId\":2,") && buy.getStringExtra("goods").contains("\"count\":20,"));
        assertTrue(page.isFinishing());

        // a refresh that fails ends, so the next one shows what the server holds now
        Runnable back = Shop.failing("shop", "goods");
        // The refresh layout is the direct parent of the machines list.
        SmartRefreshLayout refresh = (SmartRefreshLayout) machines.getParent();
        refresh.autoRefresh();
        Phone.quiet();
        back.run();
        Phone.server().state.getAsJsonObject("shop").getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("info", "收钱吧POS机 S2");
        refresh.autoRefresh();
        Phone.until(() -> "收钱吧POS机 S2".equals(text(machines.getChildAt(0), R.id.name_tv)));
    }

    @Test
    public void countsKeepWithinTheLimitsAndTheCartRefusesMoreThanTheMost() {
        // The first goods has a least count of 1, so it opens at 1 with the exchange button.
        GoodDetailsActivity page = goodsPage(0, 0);
        assertEquals("1", text(page, R.id.cont_tv));
        assertEquals("立即兑换", text(page, R.id.status_tv));
        // Going below the least count (1 → 0) is refused and the count is kept.
        tap(page.findViewById(R.id.jioashao_img));
        assertEquals("不能小于最小购买数量", toast());
        assertEquals("1", text(page, R.id.cont_tv));

        // An eleven-digit entry is refused as not a proper count, before any range check.
        typeCount(page, "99999999999");
        assertEquals("请输入正确数量", toast());
        // 60 is above the most, 50. The second ok on the same dialog sets the count to 50, and the
        // button text changes with it.
        typeCount(page, "60");
        assertEquals("不能大于最大购买数量", toast());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("50", text(page, R.id.cont_tv));
        assertEquals("立即购买", text(page, R.id.status_tv));
        // At the most, adding a step is refused and 50 stays.
        tap(page.findViewById(R.id.add_tv));
        assertEquals("不能超过最大购买数量", toast());
        assertEquals("50", text(page, R.id.cont_tv));

        // the cart holds 2 already
        tap(page.findViewById(R.id.car_cont));
        Phone.until(() -> "不能大于最大购买数量".equals(toast()));
        assertEquals(2, Shop.record("carts", "goodsId", "1").get("count").getAsInt());

        // goods without a least count open at none
        Phone.server().state.getAsJsonObject("shop").getAsJsonArray("goods").get(1).getAsJsonObject().remove("astrictMinno");
        assertEquals("0", text(goodsPage(0, 1), R.id.cont_tv));
    }
}
