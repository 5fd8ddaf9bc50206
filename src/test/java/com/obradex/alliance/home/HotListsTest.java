/*
 * Checks the hot loan, credit card and house sections of the home tab and the full lists their
 * "more" buttons open. The home tab is opened through HomeTabTest.openHome; rows finds a section
 * by its fragment class among the home fragment's children, list waits for a list to reach a given
 * size, and row fetches a laid-out row. Server state is edited under the server's lock before the
 * screen or a refresh reads it. The last test removes the stored URL config to check that a card
 * click then only shows a toast.
 */
package com.obradex.alliance.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.CreditListActivity;
import com.obradex.alliance.activity.HouseListActivity;
import com.obradex.alliance.activity.LoadListActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.fragment.HomeCreditFragment;
import com.obradex.alliance.fragment.HomeHouseFragment;
import com.obradex.alliance.fragment.HomeLoanFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.SPManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hot loans, cards and houses: the first two on the home tab, "more" opens the full refreshable list, an
 * item opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class HotListsTest {

    @After
    public void settle() {
        Phone.settle();
    }

    /** The rows a hot-list page of the home tab shows. */
    private static LinearLayout rows(MainActivity main, Class<? extends Fragment> page) {
        // Fragments are tagged with the id of their bottom radio button, so rbOne's tag finds the
        // home fragment, whose child manager holds the sections.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rbOne));
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return fragment.getView().findViewById(R.id.container);
        }
        // A section whose fragment has not been created yet ends up here, which is why the house
        // tab is clicked and idled before its rows are read.
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    private static RecyclerView list(android.app.Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the expected count, then idles so the RecyclerView lays out its rows; before
        // layout findViewHolderForAdapterPosition gives null.
        Phone.until(() -> list.getAdapter().getItemCount() == count);
        Phone.idle();
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Only laid-out rows have holders, so a position off screen would give null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeShowsTwoOfEachAndMoreOpensTheFullRefreshableLists() {
        StubServer server = Phone.freshServer();
        String apply = "https://bank.example/cmb/apply?source=ab&from=app";
        synchronized (server) {
            // The first card's apply link is replaced before the home tab loads, so the register
            // URL checked below carries this value.
            server.state.getAsJsonObject("home").getAsJsonArray("creditCards").get(0).getAsJsonObject().addProperty("applyUrl", apply);
        }
        MainActivity main = HomeTabTest.openHome("13800000001");
        String ukey = XApplication.getInstance().getString("u_key");

        LinearLayout loans = rows(main, HomeLoanFragment.class);
        assertEquals(2, loans.getChildCount());
        assertEquals("闪电贷", text(loans.getChildAt(0), R.id.daikuan_title));
        // The amount and its unit come from two views and are compared joined.
        assertEquals("20万", text(loans.getChildAt(0), R.id.daikuan_money) + text(loans.getChildAt(0), R.id.wan));
        assertEquals("5千", text(loans.getChildAt(1), R.id.daikuan_money) + text(loans.getChildAt(1), R.id.wan));
        loans.getChildAt(1).findViewById(R.id.ok).performClick();
        assertEquals("https://h5.alliance-app.example/loan/salary?customerNo=C1001&channel=app",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        LinearLayout cards = rows(main, HomeCreditFragment.class);
        assertEquals(2, cards.getChildCount());
        assertEquals("首年免年费", text(cards.getChildAt(0), R.id.home_mast));
        cards.getChildAt(0).performClick();
        assertEquals("https://h5.alliance-app.example/credit/register?bankId=3&customerNo=C1001"
                        + "&url=https%3A%2F%2Fbank.example%2Fcmb%2Fapply%3Fsource%3Dab%26from%3Dapp&cardId=11&channel=app",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        ((LinearLayout) main.findViewById(R.id.home_view_pager_bar)).getChildAt(2).performClick();
        // Lets the house section, created by clicking the bar's third tab, attach before rows
        // looks for it.
        Phone.idle();
        LinearLayout houses = rows(main, HomeHouseFragment.class);
        assertEquals(2, houses.getChildCount());
        assertEquals("32000/㎡", text(houses.getChildAt(0), R.id.house_area));
        // The first house shows two entries in its containerItem, while the third in the full list
        // shows three.
        assertEquals(2, ((LinearLayout) houses.getChildAt(0).findViewById(R.id.containerItem)).getChildCount());
        houses.getChildAt(0).performClick();
        assertEquals("https://h5.alliance-app.example/house/detail?customerNo=C1001&ukey=" + ukey + "&uid=1001&version="
                + AppUtils.getAppVersion() + "&id=21", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        ((View) rows(main, HomeLoanFragment.class).getParent()).findViewById(R.id.loadMore).performClick();
        LoadListActivity loanList = Phone.next(main);
        RecyclerView all = list(loanList, 3);
        assertEquals("小额贷", text(row(all, 2), R.id.daikuan_title));
        synchronized (server) {
            // deepCopy is needed because adding the same JsonObject again and then renaming it
            // would rename the first loan too.
            JsonObject loan = server.state.getAsJsonObject("home").getAsJsonArray("loans").get(0).getAsJsonObject().deepCopy();
            loan.addProperty("title", "新客贷");
            server.state.getAsJsonObject("home").getAsJsonArray("loans").add(loan);
        }
        // Pulling down reloads the list; the added loan comes last, taking the count from three to
        // four.
        Finger.pullDown(loanList.findViewById(R.id.smartRefreshLayout));
        all = list(loanList, 4);
        assertEquals("新客贷", text(row(all, 3), R.id.daikuan_title));

        ((View) rows(main, HomeCreditFragment.class).getParent()).findViewById(R.id.loadMore).performClick();
        CreditListActivity cardList = Phone.next(main);
        assertEquals("光大银行福卡", text(row(list(cardList, 3), 2), R.id.hot_title));
        row(list(cardList, 3), 0).performClick();
        Uri page = Uri.parse(shadowOf(cardList).getNextStartedActivity().getStringExtra("url"));
        // getQueryParameter undoes the percent-encoding, so the nested apply link comes back
        // exactly as stored.
        assertEquals(apply, page.getQueryParameter("url"));
        assertEquals("11", page.getQueryParameter("cardId"));
        ((View) rows(main, HomeHouseFragment.class).getParent()).findViewById(R.id.loadMore).performClick();
        HouseListActivity houseList = Phone.next(main);
        View third = row(list(houseList, 3), 2);
        assertEquals(3, ((LinearLayout) third.findViewById(R.id.containerItem)).getChildCount());
        third.performClick();
        assertEquals("https://h5.alliance-app.example/house/detail?customerNo=C1001&ukey=" + ukey + "&uid=1001&version="
                + AppUtils.getAppVersion() + "&id=23", shadowOf(houseList).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void withoutTheConfigACardTellsSoAndOpensNothing() {
        Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        // Removed after sign-in and before the list opens; the list still fills with three cards
        // and only the click fails.
        SPManager.removeImageSharedPreferences("UrlConfig220");
        CreditListActivity cardList = Phone.open(new Intent(XApplication.getContext(), CreditListActivity.class));
        row(list(cardList, 3), 0).performClick();
        assertEquals("获取配置文件错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cardList).getNextStartedActivity());
    }
}
