/*
 * Drives the profit tab of the main screen against a fresh stub server. Each test signs in, opens
 * MainActivity, switches to the tab and waits for the server's figures before reading them. The
 * first test checks the balance, the month total worked out from the seed's daily rewards, both
 * charts, and the screen each button starts. The second marks the identity check as undone on the
 * server before signing in. It then follows the withdraw button through its dialog to the ID card
 * screen.
 */
package com.obradex.alliance.profit;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AuthenticationORCIdCardActivity;
import com.obradex.alliance.activity.CouponActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.activity.PayDetailsActivity;
import com.obradex.alliance.activity.ProfitDetailActivity;
import com.obradex.alliance.activity.TiXianActivity;
import com.obradex.alliance.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obradex.alliance.Phone.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profit tab: balance, month and yesterday totals, the two seven-day charts, and where its buttons lead.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitTabTest {

    @After
    public void settle() {
        Phone.settle();
    }

    private static View profitTab(MainActivity main) {
        // Clicking the radio button and idling lets the tab's fragment be shown before it is
        // looked up, with that button's id as its tag.
        main.findViewById(R.id.rbRour).performClick();
        Phone.idle();
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rbRour)).getView();
    }

    private static List<Float> points(LineChart chart) {
        List<Float> points = new ArrayList<>();
        // Only the first data set's y values are read, in entry order, so the lists asserted below
        // run from the first plotted point to the last.
        for (Entry entry : chart.getData().getDataSetByIndex(0).getValues()) {
            points.add(entry.getY());
        }
        return points;
    }

    private static String nextScreen(MainActivity main) {
        // Robolectric's getNextStartedActivity takes the intent off its queue, so each call sees
        // only the screen started since the previous call.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theTabShowsTheIncomeFiguresAndItsButtonsOpenWithdrawDetailsPaymentsAndCoupons() {
        Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        MainActivity main = Phone.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab = profitTab(main);
        TextView month = tab.findViewById(R.id.mothShow_tv);
        // Yesterday's total and the second chart's data both arrive from the server after the tab
        // opens, so the test waits for them.
        Phone.until(() -> "458.8".equals(((TextView) tab.findViewById(R.id.sunShow_tv)).getText().toString())
                && ((LineChart) tab.findViewById(R.id.moth_chart)).getData() != null);

        // the seed's rewards of the last days, counted back from today
        double[] byDaysAgo = {0, 458.8, 96.15, 245.5, 0, 50, 0, 0, 0, 300, 0, 0, 1000};
        // Sums the days before today that fall in the current month, in BigDecimal so double
        // rounding does not creep in; index 0 is today and is never counted. On the 5th of a
        // month, days 1 to 4 count: 458.8 + 96.15 + 245.5 + 0 = 800.45, formatted as "800.45".
        BigDecimal thisMonth = BigDecimal.ZERO;
        for (int days = 1; days < byDaysAgo.length; days++) {
            if (LocalDate.now().minusDays(days).getMonth() == LocalDate.now().getMonth()) {
                thisMonth = thisMonth.add(BigDecimal.valueOf(byDaysAgo[days]));
            }
        }
        TextView balance = tab.findViewById(R.id.shengyu_tv);
        assertEquals("2,532.45", balance.getText().toString());
        // it fits the width the layout gives it, so it keeps its own size
        Phone.idle();
        // After another layout pass, the balance text must still measure 28sp converted to pixels,
        // within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, balance.getResources().getDisplayMetrics()),
                balance.getTextSize(), 0.01f);
        assertEquals(new DecimalFormat("#,##0.##").format(thisMonth), month.getText().toString());
        // The seven-day chart runs oldest first, from 7 days ago to 1 day ago, and holds the whole
        // parts of the seed's amounts: 245.5 plots as 245 and 458.8 as 458.
        assertEquals(Arrays.asList(0f, 0f, 50f, 0f, 245f, 96f, 458f), points(tab.findViewById(R.id.chart)));
        assertEquals(Arrays.asList(0f, 1000f, 0f, 0f, 300f, 0f), points(tab.findViewById(R.id.moth_chart)));

        tap(tab.findViewById(R.id.cash_tv));
        assertEquals(TiXianActivity.class.getName(), nextScreen(main));
        tap(tab.findViewById(R.id.profit_tv));
        assertEquals(ProfitDetailActivity.class.getName(), nextScreen(main));
        tap(tab.findViewById(R.id.profit_pay_tv));
        assertEquals(PayDetailsActivity.class.getName(), nextScreen(main));
        tap(tab.findViewById(R.id.coupon_tv));
        assertEquals(CouponActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void withoutTheRealNameCheckWithdrawOffersTheIdCardCheckInstead() {
        StubServer server = Phone.freshServer();
        server.user("13800000001").addProperty("IdCardStatus", "0");
        Phone.signIn("13800000001", "abc12345");
        MainActivity main = Phone.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab = profitTab(main);

        tap(tab.findViewById(R.id.cash_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(AuthenticationORCIdCardActivity.class.getName(), nextScreen(main));
    }
}
