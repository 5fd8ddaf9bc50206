/*
 * Drives the coupon wallet in Robolectric against a fresh server: it signs in, opens page 0
 * (vouchers) and page 1 (exchange coupons) of the activity's pager, switches status tabs in each
 * and checks the tab captions, the row fields and a used voucher's detail screen. `list` taps a
 * tab button in a page's bar, finds that tab's fragment in the page's own child fragment manager
 * and waits for its rows. `counts` reads the captions in bar order.
 */
package com.obradex.alliance.shop;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.CoupDeliteActivity;
import com.obradex.alliance.activity.CouponActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obradex.alliance.Phone.tap;
import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertEquals;

/** The coupon wallet: vouchers and exchange coupons by state with their counts, and a voucher's detail. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * JUnit runs this after every test, passed or failed, so Phone.settle always follows the test
     * body.
     */
    @After
    public void settle() {
        Phone.settle();
    }

    /**
     * Returns only after Shop.rows has waited, through Phone.until, for exactly `rows` items and
     * at least one laid-out child. So `rows` must match the tab's data: for example, tab 2 of the
     * vouchers holds 1.
     */
    private static RecyclerView list(Fragment wallet, int tab, int rows) {
        tap(((ViewGroup) wallet.getView().findViewById(R.id.bar)).getChildAt(tab));
        // The pager sits inside the wallet fragment, so its pages are looked up in the child
        // fragment manager, not the activity's. The tag follows FragmentPagerAdapter's
        // "android:switcher:<pager id>:<position>" naming.
        Fragment page = wallet.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
        return Shop.rows(page.getView(), R.id.person_Recycle, rows);
    }

    /**
     * Compares caption i with bar child i, for as many titles as are given; further bar children
     * go unchecked, and each checked child must be a TextView.
     */
    private static void counts(Fragment wallet, String... titles) {
        ViewGroup bar = wallet.getView().findViewById(R.id.bar);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) bar.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void tabsCountAndListEachStateAndAVoucherOpensItsDetail() {
        Shop.signIn();
        CouponActivity coupons = Shop.open(CouponActivity.class);
        Fragment vouchers = Shop.page(coupons, 0);
        RecyclerView all = list(vouchers, 0, 5);
        // Both pages show the same captions, with 5 in all split as 3 unused, 1 used and 1
        // expired.
        counts(vouchers, "全部(5)", "待使用(3)", "已使用(1)", "已过期(1)");
        assertEquals("DJ20240801011", text(all.getChildAt(0), R.id.title));
        assertEquals("50", text(all.getChildAt(0), R.id.amount_tv));
        // The stamp view is hidden on this unused voucher but shown on the used one checked at 59.
        assertEquals(View.GONE, all.getChildAt(0).findViewById(R.id.stu_type).getVisibility());

        RecyclerView used = list(vouchers, 2, 1);
        assertEquals("DJ20240301014", text(used.getChildAt(0), R.id.title));
        assertEquals(View.VISIBLE, used.getChildAt(0).findViewById(R.id.stu_type).getVisibility());
        tap(used.getChildAt(0));
        CoupDeliteActivity detail = Phone.next(coupons);
        assertEquals("¥100", text(detail, R.id.coupon_amount));
        assertEquals("已使用", text(detail, R.id.coupon_status));
        assertEquals("代金券号：DJ20240301014", text(detail, R.id.coupon_no));

        Fragment exchange = Shop.page(coupons, 1);
        // Tab 3 lists expired coupons, and the one expired coupon is the single row waited for.
        RecyclerView expired = list(exchange, 3, 1);
        counts(exchange, "全部(5)", "待使用(3)", "已使用(1)", "已过期(1)");
        assertEquals("DH0000025", text(expired.getChildAt(0), R.id.title));
        assertEquals("可兑换类型：智付通电签机 Z2", text(expired.getChildAt(0), R.id.descript));
        // The unused tab's 3 rows agree with the "(3)" in its caption.
        assertEquals(3, list(exchange, 1, 3).getAdapter().getItemCount());
    }
}
