/*
 * Robolectric tests of three income screens, each opened through the private open helper. The
 * helper starts a fresh stub server, signs in, passes the int 'type' extra and waits until the
 * latest dialog is closed. The yearly income screen is checked on both tabs after a year is
 * picked. The team screen is opened with type 0 for income and type 1 for machines, and checked
 * for a year with data and a year without. The payment details screen is checked for its total and
 * its rows. Pickers go through Screen.pickDate, and list rows are compared as '|'-joined strings
 * from Screen.rows.
 */
package com.obradex.alliance.profit;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.PayDetailsActivity;
import com.obradex.alliance.activity.PayProfitActivity;
import com.obradex.alliance.activity.TeamProfitActivity;
import com.obradex.alliance.widget.TitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

import static com.obradex.alliance.Phone.text;
import static com.obradex.alliance.Phone.tap;
import static org.junit.Assert.assertEquals;

/**
 * A year's income by month on two tabs, the team's figures by month, and the payments made with income.
 */
@RunWith(RobolectricTestRunner.class)
public class FiguresTest {

    @After
    public void settle() {
        Phone.settle();
    }
    /**
     * Taken from the clock, so the first title check follows the current year.
     */
    private static final String THIS_YEAR = String.valueOf(LocalDate.now().getYear());

    /**
     * Each call gets its own fresh server and sign-in, so a test that opens two screens gives each
     * one the seed data.
     */
    private static <T extends Activity> T open(Class<T> screen, int type) {
        Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        T screenShown = Phone.open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type));
        Phone.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screenShown;
    }

    @Test
    public void aPickedYearShowsItsTotalAndItsMonthsOnBothTabs() {
        PayProfitActivity yearly = open(PayProfitActivity.class, 0);
        View root = yearly.getWindow().getDecorView();
        // The title starts out naming the current year; picking 2024 in the first tab then reloads
        // the total.
        Phone.until(() -> (THIS_YEAR + "累计总收益（元）").equals(text(root, R.id.profit_all_tv)));
        View left = yearly.getSupportFragmentManager().getFragments().get(0).getView();
        tap(left.findViewById(R.id.more));
        Screen.pickDate("2024年");
        // 1,240.5 is the first tab's 410.5 + 650 plus the 180 reward shown for March on the second
        // tab.
        Phone.until(() -> "1,240.5".equals(text(root, R.id.profit_all_num)));
        assertEquals("2024累计总收益（元）", text(root, R.id.profit_all_tv));
        assertEquals("2024年支付核算明细", text(left, R.id.year));
        assertEquals(Arrays.asList("2024-07|总收益|￥410.5|盟友融币核算收益|￥0|直营融币核算收益|￥410.5",
                "2024-03|总收益|￥650|盟友融币核算收益|￥130|直营融币核算收益|￥520"), Screen.rows(left.findViewById(R.id.recycler_view)));

        // Fragments are read by index: 0 is the income tab and 1 is the reward tab, reached by
        // tapping the right tab.
        tap(yearly.findViewById(R.id.right));
        View right = yearly.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(Arrays.asList("2024-07|总奖励收益|￥0|激活pos奖励|￥0+￥0元购机代金券|刷卡额外活动奖励|￥0",
                "2024-03|总奖励收益|￥180|激活pos奖励|￥60+￥100元购机代金券|刷卡额外活动奖励|￥20"), Screen.rows(right.findViewById(R.id.recycler_view)));
        // the other tab shows the picked year, and its refresh loads that year again
        assertEquals("2024年奖励收益", text(right, R.id.year));
        Screen.pull(right.findViewById(R.id.recycler_view), false);
        // Lets the refresh finish before the total is read again.
        Phone.quiet();
        assertEquals("1,240.5", text(root, R.id.profit_all_num));
    }

    @Test
    public void teamIncomeAndTeamMachinesByMonthOfAPickedYearAndAYearWithoutAny() {
        TeamProfitActivity team = open(TeamProfitActivity.class, 0);
        RecyclerView months = team.findViewById(R.id.recycler_view);
        tap(team.findViewById(R.id.more));
        Screen.pickDate("2024年");
        // Picking 2024 gives two month rows, newest first.
        Phone.until(() -> months.getAdapter().getItemCount() == 2);
        assertEquals("2024年", text(team.getWindow().getDecorView(), R.id.year));
        assertEquals(Arrays.asList("2024-07|团队支付所得融币：|8,800", "2024-03|团队支付所得融币：|47,000.5"), Screen.rows(months));

        tap(team.findViewById(R.id.more));
        // 2023 has no data, so the list empties and the empty text shows.
        Screen.pickDate("2023年");
        Phone.until(() -> months.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, team.findViewById(R.id.text_empty).getVisibility());

        // Type 1 reuses TeamProfitActivity for machine counts under its own title; a month with
        // none still shows 0.
        TeamProfitActivity machines = open(TeamProfitActivity.class, 1);
        RecyclerView machineMonths = machines.findViewById(R.id.recycler_view);
        tap(machines.findViewById(R.id.more));
        Screen.pickDate("2024年");
        Phone.until(() -> machineMonths.getAdapter().getItemCount() == 2);
        assertEquals("团队购买机具统计", ((TitleView) machines.findViewById(R.id.title_view)).getmTitleView().getText().toString());
        assertEquals(Arrays.asList("2024-07|购买机具：|0", "2024-03|购买机具：|7"), Screen.rows(machineMonths));
    }

    @Test
    public void payDetailsShowTheTotalAndEachPaymentNewestFirst() {
        PayDetailsActivity pay = open(PayDetailsActivity.class, 0);
        // The total is the two payments, 58.50 + 300.00 = 358.50, kept at two decimals, and the
        // rows are newest first.
        Phone.until(() -> "累计支付（元）：358.50".equals(text(pay.getWindow().getDecorView(), R.id.total_tv)));
        assertEquals(Arrays.asList("购买物料 订单2024091203|2024-09-12 09:30:00|-¥58.50", "购买机具 订单2024081501|2024-08-15 14:20:00|-¥300.00"),
                Screen.rows(pay.findViewById(R.id.recyclerView)));
    }
}
