/*
 * Drives the home tab of MainActivity under Robolectric against the StubServer that
 * Phone.freshServer resets, signing in and opening the main screen through openHome, which
 * HotListsTest also calls. Helpers read the tab back: apps lists the visible grid labels, tapApp
 * clicks grid cells by label, ads and realNameChecks filter the dialogs Robolectric has recorded,
 * and started pops the next intent an activity launched. Tests edit server.state while holding the
 * server's lock, then reopen or pull to refresh to see the app pick up the change. Recorded
 * dialogs pile up within a test, so counts such as ads().size() are cumulative.
 */
package com.obradex.alliance.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AuthenticationORCIdCardActivity;
import com.obradex.alliance.activity.InvitationActivity;
import com.obradex.alliance.activity.LoanActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.activity.NoticeListActivity;
import com.obradex.alliance.activity.PayActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.fragment.HomePagerFragment;
import com.obradex.alliance.fragment.ProfitPagerFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.SPManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ezy.ui.view.BannerView;

import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home tab: month totals, the app grid from the config, banner, pop-up ad by its frequency, messages and
 * invite buttons, the task page, pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void settle() {
        // JUnit runs this after each test, pass or fail, so Phone.settle always follows a test.
        Phone.settle();
    }

    static MainActivity openHome(String phone) {
        // Every caller uses the same password; the phone number picks the account, e.g.
        // 13800000007 is the one whose grid lacks the first three apps.
        Phone.signIn(phone, "abc12345");
        MainActivity main = Phone.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LinearLayout grid = main.findViewById(R.id.container);
        // The grid fills after the activity opens, so this waits until it has at least one row;
        // returning earlier would let apps() read an empty grid.
        Phone.until(() -> grid.getChildCount() > 0);
        return main;
    }

    /** The names of the apps the grid shows, row by row. */
    private static List<String> apps(MainActivity main) {
        List<String> names = new ArrayList<>();
        LinearLayout grid = main.findViewById(R.id.container);
        for (int row = 0; row < grid.getChildCount(); row++) {
            LinearLayout cells = (LinearLayout) grid.getChildAt(row);
            for (int i = 0; i < cells.getChildCount(); i++) {
                LinearLayout cell = (LinearLayout) cells.getChildAt(i);
                // Cells left hidden are skipped; a cell's label is its second child, at index 1.
                if (cell.getVisibility() == View.VISIBLE) names.add(((TextView) cell.getChildAt(1)).getText().toString());
            }
        }
        return names;
    }

    private static void tapApp(MainActivity main, String name) {
        LinearLayout grid = main.findViewById(R.id.container);
        for (int row = 0; row < grid.getChildCount(); row++) {
            LinearLayout cells = (LinearLayout) grid.getChildAt(row);
            for (int i = 0; i < cells.getChildCount(); i++) {
                LinearLayout cell = (LinearLayout) cells.getChildAt(i);
                // Unlike apps(), this ignores visibility and does not stop at the first match, so
                // every cell carrying the label is clicked.
                if (((TextView) cell.getChildAt(1)).getText().toString().equals(name)) cell.performClick();
            }
        }
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls read
        // successive launches, and it gives null when nothing was started, as checked after
        // tapping POS for an unverified user.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks the view the adapter returns for a position instead of swiping, so the page need not
     * be on screen; the cast assumes the adapter's items are Views.
     */
    private static void tapPage(ViewPager pager, int position) {
        ((View) pager.getAdapter().instantiateItem(pager, position)).performClick();
    }

    /** The pop-up ads shown so far, one banner per dialog. */
    private static List<BannerView> ads() {
        List<BannerView> ads = new ArrayList<>();
        // getShownDialogs holds every dialog shown during the test, not just the latest, and a
        // dialog counts as an ad only when its banner id holds a BannerView.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.banner) instanceof BannerView) ads.add((BannerView) dialog.findViewById(R.id.banner));
        }
        return ads;
    }

    /** The real-name check prompts shown so far. */
    private static List<Dialog> realNameChecks() {
        List<Dialog> checks = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View ok = dialog.findViewById(R.id.ok);
            // A prompt is recognised only by the label on its OK button.
            if (ok instanceof TextView && ((TextView) ok).getText().toString().equals("去认证")) checks.add(dialog);
        }
        return checks;
    }

    @Test
    public void homeTabShowsTotalsGridBannerAdAndTaskPage() {
        // With "openFirst" stored as "1" before opening, the pop-up ad carries three pages, the
        // weekly one at index 2, while the test that leaves it unset sees two.
        SPManager.addSharedPreferences("openFirst", "1");
        Phone.freshServer();
        MainActivity main = openHome("13800000001");
        // Amounts are shown with thousands grouping; the pull-to-refresh test sets 4100.5 on the
        // server and expects "4,100.5".
        assertEquals("3,268.4", text(main, R.id.month_profit_text));
        assertEquals("15,230", text(main, R.id.team_currency_text));
        assertEquals(Arrays.asList("贷款", "信用卡", "POS", "房产", "联盟学院", "热门活动", "客服"), apps(main));
        // The unread dot is visible here; it goes GONE once every push message is read, as the
        // next test shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.circle).getVisibility());
        // Read after sign-in, because the college and realty URLs embed this key as their ukey
        // parameter.
        String ukey = XApplication.getInstance().getString("u_key");
        com.tencent.smtt.sdk.WebView task = main.findViewById(R.id.webView);
        // The cast assumes getView hands back a platform WebView under Robolectric, whose shadow
        // records the last URL loaded.
        assertEquals("https://h5.alliance-app.example/task/home",
                shadowOf((android.webkit.WebView) task.getView()).getLastLoadedUrl());

        BannerView ad = ads().get(0);
        assertEquals(3, ad.getViewPager().getAdapter().getCount());
        // Index 2 of the three pages is the weekly ad, so the launched page's "url" extra is the
        // weekly address.
        tapPage(ad.getViewPager(), 2);
        assertEquals("https://h5.alliance-app.example/ad/week", started(main).getStringExtra("url"));
        ViewPager banner = ((BannerView) main.findViewById(R.id.home_banner)).getViewPager();
        assertEquals(2, banner.getAdapter().getCount());
        tapPage(banner, 1);
        Intent web = started(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.alliance-app.example/invite", web.getStringExtra("url"));

        tapApp(main, "贷款");
        assertEquals(LoanActivity.class.getName(), started(main).getComponent().getClassName());
        tapApp(main, "POS");
        assertEquals(PayActivity.class.getName(), started(main).getComponent().getClassName());
        tapApp(main, "联盟学院");
        // The college URL is built from customer number, session key, user id and app version, in
        // that order.
        assertEquals("https://h5.alliance-app.example/college?customerNo=C1001&ukey=" + ukey + "&uid=1001&version="
                + AppUtils.getAppVersion(), started(main).getStringExtra("url"));
        tapApp(main, "客服");
        // The service URL carries the customer's real name, uses the customer number as remark and
        // fixes channel to app.
        assertEquals("https://h5.alliance-app.example/service?channel=app&realname=王小明&remark=C1001",
                started(main).getStringExtra("url"));
        main.findViewById(R.id.home_mess).performClick();
        assertEquals(NoticeListActivity.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.home_invitation).performClick();
        assertEquals(InvitationActivity.class.getName(), started(main).getComponent().getClassName());

        // Tapping the totals area switches to the earnings tab; idling lets the fragment change
        // run before the checked radio button and the fragment tagged with that button's id are
        // checked.
        main.findViewById(R.id.shouyiLayout).performClick();
        Phone.idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rbRour)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rbRour)) instanceof ProfitPagerFragment);
    }

    @Test
    public void pullToRefreshShowsWhatTheServerNowHolds() {
        StubServer server = Phone.freshServer();
        MainActivity main = openHome("13800000001");
        // Both edits are made before the pull, so the one refresh sees the new monthly amount and
        // every push marked read.
        synchronized (server) {
            JsonObject mine = server.state.getAsJsonObject("home").getAsJsonObject("byCustomer").getAsJsonObject("C1001");
            mine.getAsJsonObject("profit").addProperty("monthOfRewardAmount", 4100.5);
            mine.getAsJsonArray("push").forEach(push -> push.getAsJsonObject().addProperty("readStatus", "read"));
        }
        Finger.pullDown(main.findViewById(R.id.smartRefreshLayout));
        // The refresh answers later, so this waits for the new total; 4100.5 is shown as
        // "4,100.5".
        Phone.until(() -> text(main, R.id.month_profit_text).equals("4,100.5"));
        assertEquals(View.GONE, main.findViewById(R.id.circle).getVisibility());
    }

    @Test
    public void popUpAdShowsDailyAndWeeklyOnesOncePerDayAndWeek() {
        Phone.freshServer();
        MainActivity main = openHome("13800000001");
        // Without "openFirst" stored, the first opening shows two pages, page 0 being the daily
        // ad.
        BannerView ad = ads().get(0);
        assertEquals(2, ad.getViewPager().getAdapter().getCount());
        tapPage(ad.getViewPager(), 0);
        assertEquals("https://h5.alliance-app.example/ad/day", started(main).getStringExtra("url"));

        openHome("13800000001");
        // Reopening on the same day adds no ad dialog, so the cumulative count stays at one.
        assertEquals(1, ads().size());

        // Backdating the stored day makes the next opening count as a new day: a second ad dialog
        // appears, with one page where the first had two.
        SPManager.addSharedPreferences("openFirstDay", "2000-01-01");
        openHome("13800000001");
        assertEquals(2, ads().size());
        assertEquals(1, ads().get(1).getViewPager().getAdapter().getCount());
    }

    @Test
    public void reviewAccountsSeeNoLoanCardOrPayAndUnverifiedUsersMustPassTheRealNameCheck() {
        StubServer server = Phone.freshServer();
        MainActivity review = openHome("13800000007");
        // The review account's grid leaves out 贷款, 信用卡 and POS.
        assertEquals(Arrays.asList("房产", "联盟学院", "热门活动", "客服"), apps(review));
        // before the user record is stored the grid is built without the review filter
        SPManager.removeImageSharedPreferences("loginModel");
        ((HomePagerFragment) review.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rbOne)))
                .initTopViewHolder(review.findViewById(R.id.container));
        assertEquals(7, apps(review).size());
        // One real-name prompt has been shown so far, and its OK button opens the ID card
        // authentication screen.
        assertEquals(1, realNameChecks().size());
        realNameChecks().get(0).findViewById(R.id.ok).performClick();
        assertEquals(AuthenticationORCIdCardActivity.class.getName(), started(review).getComponent().getClassName());

        synchronized (server) {
            // Setting IdCardStatus to "0" on this user makes the next opening show a real-name
            // prompt, the second in this test's count.
            server.user("13800000001").addProperty("IdCardStatus", "0");
        }
        MainActivity main = openHome("13800000001");
        assertEquals(2, realNameChecks().size());
        tapApp(main, "POS");
        // POS is gated: it starts nothing and shows a third prompt, while 房产 below still opens its
        // page.
        assertNull(started(main));
        assertEquals(3, realNameChecks().size());
        tapApp(main, "房产");
        assertEquals("https://h5.alliance-app.example/realty?customerNo=C1001&ukey=" + XApplication.getInstance().getString("u_key")
                + "&uid=1001&version=" + AppUtils.getAppVersion(), started(main).getStringExtra("url"));
    }
}
