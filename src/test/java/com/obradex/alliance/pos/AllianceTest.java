/*
 * Drives the alliance tab of the main screen under Robolectric: sign in, switch to the tab, then
 * move through its business-line pages and check figures and what each button opens. openTab
 * clicks the tab's radio button and finds the fragment by that button's id used as a tag. page
 * moves the pager and polls the child fragments until the wanted line has filled its card list,
 * and cards turns that list into title-to-amount pairs. The first test checks the regular user's
 * monthly totals, five pages and their buttons. The second edits the server's H5 config before
 * another account signs in, then checks the three-page layout and the messages for missing data.
 */
package com.obradex.alliance.pos;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.InvitationActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.activity.MyAllyActivity;
import com.obradex.alliance.activity.MyToolsActivity;
import com.obradex.alliance.fragment.AllianceFragment;
import com.obradex.alliance.fragment.AllianceItemFragment;
import com.obradex.alliance.global.XApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import static com.obradex.alliance.Phone.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The alliance tab: team and direct figures, a page per business line and what its buttons open; the user's allies. */
@RunWith(RobolectricTestRunner.class)
public class AllianceTest {

    @After
    public void settle() {
        Phone.settle();
    }

    private static AllianceFragment openTab(MainActivity main) {
        // The tag used for the lookup is the string form of the radio button's id, so it has to
        // match the tag MainActivity gives the fragment. Phone.idle sits between the click and the
        // lookup so the lookup happens after the click has been handled.
        main.findViewById(R.id.rbTwo).performClick();
        Phone.idle();
        return (AllianceFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rbTwo));
    }

    /**
     * Short form for lines whose pager position equals their index, as in the five-page layout.
     * The three-page layout needs the three-argument form, for example realty at position 2 with
     * index 4.
     */
    private static View page(AllianceFragment tab, int index) {
        return page(tab, index, index);
    }

    /** The page at position showing line index (0 allies, 1 pay, 2 loan, 3 credit card, 4 realty), once its figures arrived. */
    private static View page(AllianceFragment tab, int position, int index) {
        Phone.quiet(); // a page the pager destroys must have had its answer
        ((ViewPager) tab.getView().findViewById(R.id.container)).setCurrentItem(position);
        Phone.idle();
        // A one-element array lets the polling lambda hand back what it found, since a lambda
        // cannot assign a local variable.
        View[] found = new View[1];
        // Polling continues until some AllianceItemFragment with a matching index argument has a
        // view whose R.id.main holds at least one card. A page not yet created, or one whose list
        // is still empty, does not count. If several match, the last one scanned wins.
        Phone.until(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // Matching on the index argument rather than the pager position is what lets
                // page(tab, 2, 4) find the realty page when fewer lines are shown.
                if (f instanceof AllianceItemFragment && f.getArguments().getInt("index") == index && f.getView() != null
                        && ((LinearLayout) f.getView().findViewById(R.id.main)).getChildCount() > 0) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view; Butterknife takes one tap a frame, so the frame is let pass. */
    private static Map<String, String> cards(View page) {
        // Keys are card titles and values are money texts. Two cards with the same title keep only
        // the later value, and an empty R.id.main gives an empty map, so get returns null.
        Map<String, String> cards = new HashMap<>();
        LinearLayout main = page.findViewById(R.id.main);
        for (int i = 0; i < main.getChildCount(); i++) {
            cards.put(Phone.text(main.getChildAt(i), R.id.title), Phone.text(main.getChildAt(i), R.id.money));
        }
        return cards;
    }

    @Test
    public void showsTeamFiguresAndFiveLinesWhoseButtonsOpenReportsRankingsAllies() {
        Pos.signIn(Pos.USER);
        MainActivity main = Pos.open(MainActivity.class);
        AllianceFragment tab = openTab(main);
        // Pos.thisMonth decides, entry by entry, whether it counts. Team sums all seven amounts
        // and direct only the first five. If every entry is in this month, team is 122260 and
        // direct is 113520.
        int team = 0, direct = 0;
        int[] days = {0, 1, 2, 5, 9, 0, 3}, amounts = {25680, 12000, 12840, 3000, 60000, 7240, 1500};
        for (int i = 0; i < days.length; i++) {
            if (Pos.thisMonth(days[i])) team += amounts[i];
            if (i < 5 && Pos.thisMonth(days[i])) direct += amounts[i];
        }
        // The pattern #,##0 groups thousands in the default locale, so 122260 becomes 122,260. The
        // team figure is awaited, and once it shows, the direct figure is checked a single time.
        String teamText = new DecimalFormat("#,##0").format(team);
        Phone.until(() -> Phone.text(tab.getView(), R.id.team_currency).equals(teamText));
        assertEquals(new DecimalFormat("#,##0").format(direct), Phone.text(tab.getView(), R.id.direct_currency));
        // The regular user sees all five lines: allies, pay, loan, credit card and realty.
        assertEquals(5, ((ViewPager) tab.getView().findViewById(R.id.container)).getAdapter().getCount());

        View allies = page(tab, 0);
        assertEquals("3", cards(allies).get("团队盟友总数"));
        assertEquals("2", cards(allies).get("直营盟友总数"));
        assertEquals("1", Phone.text(allies, R.id.all_money));
        // The u_key stored for the session is read so the report URL can be checked to carry it.
        String ukey = XApplication.getInstance().getString("u_key");
        tap(allies, R.id.map);
        // Only the start of each opened url is compared, so any parameters after the checked
        // prefix are left unchecked.
        assertTrue(Pos.started(main).getStringExtra("url").startsWith("https://h5.alliance-app.example/report/alliance?customerNo=C1001&ukey=" + ukey));
        tap(allies, R.id.bill);
        assertTrue(Pos.started(main).getStringExtra("url").startsWith("https://h5.alliance-app.example/ranking/ally?"));
        // top_one and alliance_invitation belong to the tab itself, not to a page, so they are
        // tapped through tab.getView().
        tap(tab.getView(), R.id.top_one);
        assertTrue(Pos.started(main).getStringExtra("url").endsWith("&chartType=currentMonthTeamCurrency"));
        tap(tab.getView(), R.id.alliance_invitation);
        assertEquals(InvitationActivity.class.getName(), Pos.startedName(main));

        View pay = page(tab, 1);
        assertEquals("昨日支付总收益(元)", Phone.text(pay, R.id.all));
        assertEquals("60", Phone.text(pay, R.id.all_money));
        // Only the part after " / " is compared; the left-hand figure is not checked.
        assertTrue(cards(pay).get("本月/累计团队激活机具数(支付通)").endsWith(" / 7"));
        assertTrue(cards(pay).get("本月/累计直营激活机具数(支付通)").endsWith(" / 5"));
        assertTrue(cards(pay).get("本月/累计个人新增商户数(收钱吧)").endsWith(" / 12"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tools).getVisibility());
        tap(pay, R.id.bill);
        assertTrue(Pos.started(main).getStringExtra("url").startsWith("https://h5.alliance-app.example/ranking/pay?"));

        View credit = page(tab, 3);
        assertEquals("5月信用卡核卡总收益(元)", Phone.text(credit, R.id.all));
        assertEquals("980", Phone.text(credit, R.id.all_money));
        assertEquals("23", cards(credit).get("5月团队核卡数"));
        tap(credit, R.id.tools);
        // On the credit-card page the tools button raises a dialog rather than starting a screen.
        assertEquals("核卡说明", Phone.text(Pos.dialog().getWindow().getDecorView(), R.id.title));

        // page is called again instead of reusing pay. Moving the pager to position 3 is two steps
        // from position 1, which is beyond a ViewPager's default offscreen limit of one, so the
        // earlier page view may have been destroyed.
        tap(page(tab, 1), R.id.tools);
        assertEquals(MyToolsActivity.class.getName(), Pos.startedName(main));
        tap(page(tab, 0), R.id.tools);
        // On the allies page the tools button leads to MyAllyActivity, whose list must reach two
        // rows before any row is read.
        MyAllyActivity myAllies = Phone.next(main);
        RecyclerView list = myAllies.findViewById(R.id.recyclerView);
        Pos.rows(list, 2);
        assertEquals("李四", Phone.text(Pos.row(list, 0), R.id.ally_name));
        assertEquals("13800000091", Phone.text(Pos.row(list, 0), R.id.ally_phone));
        assertEquals("周五", Phone.text(Pos.row(list, 1), R.id.ally_name));
    }

    @Test
    public void aReviewAccountSeesThreeLinesAndAnUnsetReportOrNoAllyIsSaid() {
        // A fresh server lets this test change the config without touching other tests. The edit
        // is synchronized on the server object so it does not interleave with code that locks the
        // same object.
        Phone.freshServer();
        synchronized (Phone.server()) {
            JsonObject h5 = Phone.server().state.getAsJsonObject("config").getAsJsonObject("sysDict").getAsJsonObject("sysConfH5");
            // Blanking report_realty's value is what makes the realty map tap below answer with a
            // not-configured toast.
            h5.getAsJsonObject("report_realty").addProperty("value", "");
        }
        Phone.signIn("13800000007", "abc12345");
        MainActivity main = Pos.open(MainActivity.class);
        AllianceFragment tab = openTab(main);
        // This account gets three lines, and item_ll2 is shown while item_ll is hidden.
        assertEquals(3, ((ViewPager) tab.getView().findViewById(R.id.container)).getAdapter().getCount());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.item_ll2).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.item_ll).getVisibility());

        // Realty sits at pager position 2 but keeps line index 4, and the title's month prefix
        // reads 0 for this account.
        View realty = page(tab, 2, 4);
        assertEquals("0月房产成交总收益(元)", Phone.text(realty, R.id.all));
        tap(realty, R.id.map);
        assertEquals("没有配置", Phone.toast());

        tap(page(tab, 0), R.id.tools);
        MyAllyActivity myAllies = Phone.next(main);
        // The toast is awaited with until because it follows the server's reply. The list then
        // holds no rows.
        Phone.until(() -> "暂无盟友".equals(Phone.toast()));
        assertEquals(0, ((RecyclerView) myAllies.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
