/*
 * Covers the orders screen. It checks status tabs, a page size of ten with pull-up paging, an
 * unpaid transfer order's detail (copying the account, then cancelling) and a shipped order's
 * collapsible goods rows and delivery details. `pullUp` scrolls a list to its last row, pulls up
 * on the refresh layout around it and runs the main looper one second ahead, because the next page
 * is only asked for after that delay. It then checks the row count. Tests reach each tab through
 * Shop.rows, which waits for the exact number of rows expected.
 */
package com.obradex.alliance.shop;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.OrderActivity;
import com.obradex.alliance.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.obradex.alliance.shop.Shop.record;
import static com.obradex.alliance.Phone.tap;
import static com.obradex.alliance.Phone.text;
import static com.obradex.alliance.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status, ten a page, and an order's detail: transfer account, delivery, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Before
    public void signIn() {
        Shop.signIn();
    }

    /** Scrolls to the list's end and pulls up; the next page is asked for a second later. */
    private static void pullUp(RecyclerView list, int count) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // Waits until the last row is bound, so the pull-up lands at the list's end.
        Phone.until(() -> list.findViewHolderForAdapterPosition(last) != null);
        Phone.pullUp((View) list.getParent());
        // Robolectric's paused main looper is moved on by a second so the delayed page request
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Phone.quiet();
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void anUnpaidTransferOrderShowsTheAccountToCopyAndCanBeCancelled() {
        OrderActivity orders = Shop.open(OrderActivity.class);
        // The all tab holds 3 orders, and tab 1 (awaiting payment) holds 1 of them.
        RecyclerView all = Shop.rows(orders, 0, R.id.brank_Recycle, 3);
        assertEquals("订单号：SO202410010003", text(all.getChildAt(0), R.id.order_no));
        assertEquals("待付款", text(all.getChildAt(0), R.id.sendType));
        assertEquals("共 5 件商品   合计：", text(all.getChildAt(0), R.id.tools_num));
        assertEquals("待发货", text(all.getChildAt(1), R.id.sendType));
        Shop.rows(orders, 1, R.id.brank_Recycle, 1);

        tap(all.getChildAt(0));
        OrderDetailActivity detail = Phone.next(orders);
        // The detail loads after the screen opens, so the test waits for the status text first.
        Phone.until(() -> "待付款".equals(text(detail, R.id.status_tv)));
        assertEquals("收货人：王小明  13800000001", text(detail, R.id.address_name_phone));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.zhuang_linea).getVisibility());
        assertEquals("请转账¥495.00至以下账户，备注填写订单号", text(detail, R.id.info_tv));
        // Tapping the account number copies it and shows a toast, and the copied text is read back
        // as item 0 of the primary clip.
        tap(detail.findViewById(R.id.zhanghu_tv));
        assertEquals("已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("11050188360000001234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Cancelling asks for confirmation first. After ok, the status changes, the server record
        // takes orderStatus "5" and the pay button is hidden.
        tap(detail.findViewById(R.id.cancel_tv));
        tap(Shop.question().getOk());
        Phone.until(() -> "已撤销".equals(text(detail, R.id.status_tv)));
        assertEquals("5", record("orders", "orderNo", "SO202410010003").get("orderStatus").getAsString());
        assertEquals(View.GONE, detail.findViewById(R.id.fukuan_tv).getVisibility());
    }

    @Test
    public void tabsFilterByStatusPagesHoldTenAndAShippedOrderShowsItsDelivery() {
        // Nine copies with distinct order numbers make 3 + 9 = 12 orders: a first page of 10 and a
        // second page of 2.
        JsonArray mine = Phone.server().state.getAsJsonObject("orders").getAsJsonArray(Shop.USER);
        for (int i = 0; i < 9; i++) {
            JsonObject copy = mine.get(1).getAsJsonObject().deepCopy();
            copy.addProperty("orderNo", "SO20240801" + i);
            mine.add(copy);
        }
        // Built through an ActivityController so the screen can be paused and resumed later.
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class).setup();
        OrderActivity orders = screen.get();
        RecyclerView all = Shop.rows(orders, 0, R.id.brank_Recycle, 10);
        // the rest come with a pull up until an empty page ends the list, a page that failed with the next pull
        // up; back on the screen, its first page loaded again, they come again
        Runnable back = Shop.failing("orders", Shop.USER);
        pullUp(all, 10);
        back.run();
        pullUp(all, 12);
        pullUp(all, 12);
        screen.pause().resume();
        Shop.rows(orders, 0, R.id.brank_Recycle, 10);
        pullUp(all, 12);
        Shop.rows(orders, 2, R.id.brank_Recycle, 10);
        RecyclerView shipped = Shop.rows(orders, 3, R.id.brank_Recycle, 1);
        assertEquals("已发货", text(shipped.getChildAt(0), R.id.sendType));
        // The shipped order's third goods row starts hidden. Tapping showMore reveals it and
        // switches the link text to the collapse wording.
        assertEquals(View.GONE, ((ViewGroup) shipped.getChildAt(0).findViewById(R.id.container)).getChildAt(2).getVisibility());
        tap(shipped.getChildAt(0).findViewById(R.id.showMore));
        assertEquals(View.VISIBLE, ((ViewGroup) shipped.getChildAt(0).findViewById(R.id.container)).getChildAt(2).getVisibility());
        assertEquals("取消查看全部商品", text(shipped.getChildAt(0), R.id.more_tv));

        tap(shipped.getChildAt(0));
        OrderDetailActivity detail = Phone.next(orders);
        Phone.until(() -> "已发货".equals(text(detail, R.id.status_tv)));
        assertEquals("物流单号：SF1234567890", text(detail, R.id.danhao_tv));
        assertEquals("收益抵扣：-¥58.50", text(detail, R.id.profit_tv));
        // A shipped order shows its tracking number and profit deduction, but neither the transfer
        // box nor cancel.
        assertEquals(View.GONE, detail.findViewById(R.id.zhuang_linea).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.cancel_tv).getVisibility());
    }
}
