/*
 * Tests the shopping cart screen against the stub shop seed. Before each test, Shop.signIn runs,
 * the cart opens, and the test waits for its three rows. Totals are read from the cart's sum text
 * as row controls are tapped. Shop.record checks the stub's cart records to confirm that count and
 * tick changes reached the server.
 */
package com.obradex.alliance.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.GoodsActivity;
import com.obradex.alliance.activity.ShopCartActivity;
import com.obradex.alliance.activity.XianDanActivity;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.dialog.CommonDialog;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obradex.alliance.shop.Shop.record;
import static com.obradex.alliance.Phone.tap;
import static com.obradex.alliance.Phone.text;
import static com.obradex.alliance.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: ticks, counts and their prices, the total, deleting, and checking out or shopping on. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @After
    public void settle() {
        Phone.settle();
    }
    /**
     * Both fields are set by openCart before each test; rows is the cart's list, and row(i)
     * returns its i-th child view.
     */
    private ShopCartActivity cart;
    private RecyclerView rows;

    @Before
    public void openCart() {
        Shop.signIn();
        cart = Shop.open(ShopCartActivity.class);
        rows = cart.findViewById(R.id.recyclerView);
        Phone.until(() -> rows.getChildCount() == 3);
    }

    private View row(int position) {
        return rows.getChildAt(position);
    }

    private void waitTotal(String total) {
        // The total is recomputed after a tap, so tests wait for the expected text rather than
        // read it at once.
        Phone.until(() -> total.equals(text(cart, R.id.count_money)));
    }

    @Test
    public void ticksCountsAndTierPricesMakeTheTotalAndCheckoutTakesTheTickedGoods() {
        // The ticked goods start as 20 code plates at 2.50 and 2 POS at 199.00: 50 + 398 = 448.
        waitTotal("¥448.00");
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ago).getVisibility());
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.check).getVisibility());

        // ten POS machines reach the tier price
        tap(row(2).findViewById(R.id.cont_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cont_tv)).setText("10");
        tap(dialog.findViewById(R.id.ok));
        // At ten units the POS price drops to 189.00: 10 × 189 + 50 = 1940.
        waitTotal("¥1940.00");
        assertEquals("¥189.00", text(row(2), R.id.pos_price));
        assertEquals(10, record("carts", "id", "3").get("count").getAsInt());

        tap(row(0).findViewById(R.id.add_tv));
        // Adding on row 0 raises the plates by 10 to 30, worth 75.00, so 1890 + 75 = 1965;
        // unticking the POS then leaves only 75.00.
        waitTotal("¥1965.00");
        tap(row(2).findViewById(R.id.check));
        waitTotal("¥75.00");
        assertFalse(record("carts", "id", "3").get("selectFlag").getAsBoolean());
        // The select-all box is the check inside the parent of the heji view, not a row's check;
        // with one row unticked it is cleared.
        CheckBox all = ((View) cart.findViewById(R.id.heji).getParent()).findViewById(R.id.check);
        assertFalse(all.isChecked());

        tap(all);
        waitTotal("¥1965.00");
        assertTrue(record("carts", "id", "3").get("selectFlag").getAsBoolean());

        tap(cart.findViewById(R.id.submit));
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(XianDanActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("true", checkout.getStringExtra("from"));
        String goods = checkout.getStringExtra("goods");
        // The goods extra is JSON text; ticked ids 1 and 3 must appear in it and id 2 must not.
        assertTrue(goods, goods.contains("\"id\":1,") && goods.contains("\"id\":3,") && !goods.contains("\"id\":2,"));
    }

    @Test
    public void countsOutsideTheRulesAreRefusedAndSmallOrdersAreOfferedMoreGoods() {
        // Row 0 starts at 20. One decrease reaches the minimum of 10, and the next decrease is
        // refused.
        tap(row(0).findViewById(R.id.jianshao_img));
        Phone.until(() -> "10".equals(text(row(0), R.id.cont_tv)));
        tap(row(0).findViewById(R.id.jianshao_img));
        assertEquals("不能小于最小购买数量", toast());
        tap(row(0).findViewById(R.id.cont_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cont_tv)).setText("25");
        tap(dialog.findViewById(R.id.ok));
        assertEquals("数量应是10的整数倍！", toast());
        // 25 is not a multiple of 10, so it is refused, and the dialog's field holds 20
        // afterwards.
        assertEquals("20", text(dialog.getWindow().getDecorView(), R.id.cont_tv));
        ((EditText) dialog.findViewById(R.id.cont_tv)).setText("99999999999");
        tap(dialog.findViewById(R.id.jian_img));
        tap(dialog.findViewById(R.id.add_tv));
        tap(dialog.findViewById(R.id.ok));
        assertEquals("请输入正确数量", toast());
        dialog.dismiss();

        tap(row(2).findViewById(R.id.check));
        // With only row 0 ticked, the total is 10 × 2.50 = 25.00. That is under the 100 needed for
        // free freight, so submit asks first, and cancelling opens the goods screen.
        waitTotal("¥25.00");
        tap(cart.findViewById(R.id.submit));
        CommonDialog question = Shop.question();
        assertEquals("订单满100元就可以免运费啦，快来凑单吧~", question.getContent().getText().toString());
        tap(question.getCancel());
        assertEquals(GoodsActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editModeDeletesTheMarkedGoodsAfterTheQuestion() {
        // The title's right view puts the cart into edit mode, where the submit button deletes.
        tap(((TitleView) cart.findViewById(R.id.title_view)).getmRightView());
        assertEquals("删除", text(cart, R.id.submit));
        tap(cart.findViewById(R.id.submit));
        tap(Shop.question().getOk());
        // Confirming with nothing marked gives only a toast.
        Phone.until(() -> "请选择要删除的商品".equals(toast()));

        tap(row(1).findViewById(R.id.check));
        tap(row(2).findViewById(R.id.check));
        tap(cart.findViewById(R.id.submit));
        tap(Shop.question().getOk());
        // Marking rows 1 and 2 and confirming removes their records, ids 2 and 3, leaving only the
        // code plate row.
        Phone.until(() -> rows.getChildCount() == 1);
        assertNull(record("carts", "id", "2"));
        assertNull(record("carts", "id", "3"));
        assertEquals("收款码牌", text(row(0), R.id.pos_name));
    }
}
