/*
 * Robolectric tests of the POS pay dashboard. Before each test a fresh stub server is started and
 * the shared POS user signs in. Each test opens the screen through openDashboard, which returns
 * only once the amount chart has data and the banner pager has an adapter. The tests then check
 * the month figures, the chart points, what the banner pages start, and the activity or dialog
 * each shortcut and popup item opens. Expected month totals are worked out from the seed's
 * days-ago offsets with Pos.thisMonth, so they follow today's date.
 */
package com.obradex.alliance.pos;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AllocateAndRePayActivity;
import com.obradex.alliance.activity.GoodsActivity;
import com.obradex.alliance.activity.MyToolsActivity;
import com.obradex.alliance.activity.PayActivity;
import com.obradex.alliance.activity.ProfitDetailActivity;
import com.obradex.alliance.activity.ReceiveBarActivity;
import com.obradex.alliance.activity.TeamProfitActivity;
import com.obradex.alliance.activity.WebActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The POS dashboard: the month's figures, the seven-day charts, the pay banner and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class PosDashboardTest {

    @After
    public void settle() {
        Phone.settle();
    }

    /**
     * Pos.signIn starts a fresh stub server before signing in, so no test sees state changed by an
     * earlier one.
     */
    @Before
    public void signIn() {
        Pos.signIn(Pos.USER);
    }

    /**
     * Both conditions are needed because the tests read the chart data and the banner adapter
     * right away, and either one could still be null if only the other had arrived.
     */
    private static PayActivity openDashboard() {
        PayActivity pay = Pos.open(PayActivity.class);
        Phone.until(() -> ((LineChart) pay.findViewById(R.id.chart1)).getData() != null
                && ((ViewPager) ((Banner) pay.findViewById(R.id.payfragment_fralay)).getChildAt(0)).getAdapter() != null);
        return pay;
    }

    /**
     * Reads the first data set of the given chart; use it only after openDashboard, since
     * getData() is null before the chart is filled.
     */
    private static List<Entry> points(PayActivity pay, int chart) {
        return ((LineChart) pay.findViewById(chart)).getData().getDataSetByIndex(0).getValues();
    }

    @Test
    public void showsTheMonthFiguresTheSevenDayChartsAndThePayBanner() {
        PayActivity pay = openDashboard();
        // The seed's payments (days ago, amount, reward) and activations in the team, the user's own are the first five.
        int[] days = {0, 1, 2, 5, 9, 0, 3};
        // Index i pairs days[i] with amounts[i], and rewards[i] exists only for the first five,
        // the user's own payments; the last two team payments add to paid but give no reward.
        int[] amounts = {25680, 12000, 12840, 3000, 60000, 7240, 1500};
        double[] rewards = {128.40, 60, 64.20, 15, 300};
        BigDecimal reward = BigDecimal.ZERO;
        int paid = 0, activated = 0;
        // Only days that fall in the current month count: on the 3rd, offsets 3, 5 and 9 fall in
        // last month, so paid = 25680 + 12000 + 12840 + 7240 = 57760 and reward = 128.40 + 60 +
        // 64.20 = 252.60.
        for (int i = 0; i < days.length; i++) {
            if (Pos.thisMonth(days[i])) paid += amounts[i];
            // BigDecimal.valueOf keeps the sum of 128.40 and 64.20 free of the extra binary digits
            // a double sum could carry into the formatted text.
            if (i < rewards.length && Pos.thisMonth(days[i])) reward = reward.add(BigDecimal.valueOf(rewards[i]));
        }
        // Activations follow the same rule: on the 3rd, offsets 0, 0 and 2 count, so activated is
        // 3.
        for (int day : new int[]{0, 0, 2, 3, 5, 20, 75}) {
            if (Pos.thisMonth(day)) activated++;
        }
        // The '#,##0.##' pattern groups thousands and drops trailing zeros, so 252.60 is expected
        // as '¥ 252.6'.
        assertEquals("¥ " + new DecimalFormat("#,##0.##").format(reward), Phone.text(pay.getWindow().getDecorView(), R.id.pay_all_profit_text));
        assertEquals(new DecimalFormat("#,##0").format(paid), Phone.text(pay.getWindow().getDecorView(), R.id.team_currency_text));
        assertEquals(String.valueOf(activated), Phone.text(pay.getWindow().getDecorView(), R.id.month_customer_text));

        List<Entry> amount = points(pay, R.id.chart1), count = points(pay, R.id.chart);
        assertEquals(7, amount.size());
        // The last point is today: the two day-0 payments give 25680 + 7240 = 32920; point 5 is
        // yesterday's 12000, and point 0, six days back, has no payment.
        assertEquals(32920f, amount.get(6).getY(), 0);
        assertEquals(12000f, amount.get(5).getY(), 0);
        assertEquals(0f, amount.get(0).getY(), 0);
        // The count chart holds activations: two at offset 0 give 2 at point 6, and one at offset
        // 2 gives 1 at point 4.
        assertEquals(2f, count.get(6).getY(), 0);
        assertEquals(1f, count.get(4).getY(), 0);
        // Label 6 is today in month.day form, which shows that the axis ends on the current day.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM.dd")),
                ((LineChart) pay.findViewById(R.id.chart1)).getXAxis().getFormattedLabel(6));

        // The Banner's first child is its ViewPager, and the seed gives it two pages.
        ViewPager banner = (ViewPager) ((Banner) pay.findViewById(R.id.payfragment_fralay)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Only the first page carries a link: it starts WebActivity with a url extra, while
        // tapping the second page starts nothing.
        banner.getChildAt(0).performClick();
        Intent web = Pos.started(pay);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.alliance-app.example/pos/new", web.getStringExtra("url"));
        banner.getChildAt(1).performClick();
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /**
     * Taps the payment button and returns the content of the newest popup window, so each item
     * click below acts on a freshly opened popup.
     */
    private static View popup(PayActivity pay) {
        Phone.tap(pay, R.id.payment);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void shortcutsOpenTheirScreensAndThePopupOffersAllotResellMachinesAndTheActivationCode() {
        PayActivity pay = openDashboard();
        Phone.tap(pay, R.id.tools);
        assertEquals(GoodsActivity.class.getName(), Pos.startedName(pay));
        Phone.tap(pay, R.id.pay_all_profit);
        Intent profit = Pos.started(pay);
        assertEquals(ProfitDetailActivity.class.getName(), profit.getComponent().getClassName());
        assertEquals(1, profit.getIntExtra("types", 0));
        Phone.tap(pay, R.id.receive_money);
        assertEquals(ReceiveBarActivity.class.getName(), Pos.startedName(pay));
        // Only the int extra is checked for currency_more: type 0, while tools_more sends type 1
        // to TeamProfitActivity.
        Phone.tap(pay, R.id.currency_more);
        assertEquals(0, Pos.started(pay).getIntExtra("type", -1));
        Phone.tap(pay, R.id.tools_more);
        Intent team = Pos.started(pay);
        assertEquals(TeamProfitActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(1, team.getIntExtra("type", -1));

        popup(pay).findViewById(R.id.tool_allocation).performClick();
        Intent allot = Pos.started(pay);
        assertEquals(AllocateAndRePayActivity.class.getName(), allot.getComponent().getClassName());
        // Allot and resell both open AllocateAndRePayActivity; allot sends no 'type' extra and
        // resell sends the string '1'.
        assertNull(allot.getStringExtra("type"));
        // Clicking an item also dismisses its popup.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertFalse(window.isShowing());
        popup(pay).findViewById(R.id.tools_repay).performClick();
        assertEquals("1", Pos.started(pay).getStringExtra("type"));
        popup(pay).findViewById(R.id.my_customer).performClick();
        assertEquals(MyToolsActivity.class.getName(), Pos.startedName(pay));
        // The activation item opens a dialog instead of a screen, and the dialog's text view shows
        // the seeded code.
        popup(pay).findViewById(R.id.pos_activation).performClick();
        assertEquals("INV1001", Phone.text(Pos.dialog().getWindow().getDecorView(), R.id.text));
    }
}
