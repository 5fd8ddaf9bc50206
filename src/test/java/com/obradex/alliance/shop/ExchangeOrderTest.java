/*
 * Follows an order paid with exchange coupons. A user without a default address opens the first
 * goods tile, whose button offers exchange, and steps the count up to the coupons held. Submitting
 * is then refused first for the missing delivery choice and then for the missing address, until
 * both are set. After that, the test checks the stored order, the coupons marked as used and the
 * request body written to the "ViseLog" log tag. Last, the order screen is opened without goods.
 */
package com.obradex.alliance.shop;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.GoodDetailsActivity;
import com.obradex.alliance.activity.OrderResultActivity;
import com.obradex.alliance.activity.XiaDanDuiHuanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.obradex.alliance.shop.Shop.record;
import static com.obradex.alliance.shop.Shop.records;
import static com.obradex.alliance.Phone.tap;
import static com.obradex.alliance.Phone.text;
import static com.obradex.alliance.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering goods with exchange coupons: one coupon a unit, no more than are held. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeOrderTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Test
    public void exchangeCouponsPayForTheCountChosenAndAreUsedUp() {
        // Without a default address the screen starts with none, so the address check at 128 is
        // reached before Shop.pickAddress fills it in.
        Shop.signInWithoutAddress();
        GoodDetailsActivity goods = GoodsTest.goodsPage(0, 0);
        assertEquals("立即兑换", text(goods, R.id.status_tv));
        tap(goods.findViewById(R.id.status_tv));
        XiaDanDuiHuanActivity page = Phone.next(goods);
        assertEquals("剩余可用兑换券：3张", text(page, R.id.youhuijuan));
        assertEquals("1", text(page, R.id.cont_tv));
        // Three taps from 1: the first two reach 3, the number of coupons held (115), and the
        // third is refused with a toast, so the count stays 3.
        tap(page.findViewById(R.id.add_tv));
        tap(page.findViewById(R.id.add_tv));
        tap(page.findViewById(R.id.add_tv));
        assertEquals("使用兑换券超过上限", toast());
        assertEquals("3", text(page, R.id.cont_tv));
        // Amount is count × unit price: 3 × 199.00 = 597.00.
        assertEquals("￥597.00", text(page.findViewById(R.id.goods_ll), R.id.pos_count_money));

        // The delivery check comes before the address check, so each toast appears only once the
        // earlier step is done.
        tap(page.findViewById(R.id.sub_sum));
        assertEquals("请选择配送方式", toast());
        tap(page.findViewById(R.id.check_express_two));
        tap(page.findViewById(R.id.sub_sum));
        assertEquals("请选择收货地址", toast());
        tap(page.findViewById(R.id.address_rr));
        Shop.pickAddress(page);
        tap(page.findViewById(R.id.sub_sum));
        // Submission ends by finishing this screen and starting the result screen, so the test
        // waits for finishing before reading the started intent.
        Phone.until(page::isFinishing);
        assertEquals(OrderResultActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        JsonObject order = records("orders").get(0).getAsJsonObject();
        assertEquals("兑换券兑换", order.get("payTypeName").getAsString());
        // machineNo holds the count ordered, 3 here.
        assertEquals("3", order.get("machineNo").getAsString());
        assertEquals("2", order.get("orderStatus").getAsString());
        // Each of the three coupons, one per unit, carries the new order's number in usedBy.
        for (String id : new String[]{"21", "22", "23"}) {
            assertEquals(order.get("orderNo"), record("exchangeCoupons", "id", id).get("usedBy"));
        }
        String sent = "";
        // Keeps the last logged message that names the exchange endpoint, so the check is against
        // the latest request. If none matches, `sent` stays empty and is shown as the failure
        // message.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ViseLog")) {
            sent = log.msg.contains("/order/exchange") ? log.msg : sent;
        }
        // The body carries count, unit price and amount in that order, the prices with two
        // decimals.
        assertTrue(sent, sent.contains("\"count\":3,\"unitPrice\":199.00,\"amount\":597.00"));

        // opened without goods, submitting says so
        XiaDanDuiHuanActivity none = Shop.open(XiaDanDuiHuanActivity.class);
        // Delivery is chosen first so that the empty goods list is what stops the submit.
        tap(none.findViewById(R.id.check_express_two));
        tap(none.findViewById(R.id.sub_sum));
        assertEquals("没有商品...", toast());
    }
}
