/*
 * Robolectric tests of the receive-bar merchant list and of handing a merchant over to an ally.
 * Each test signs the POS user in on a fresh stub server. The list is checked through paging (10
 * rows, then 12 after a pull-up), keyword search, the empty state and a row's web page. The
 * handover runs through the ally picker and a confirm dialog, and the merchant's owner is checked
 * in the server state. The picker's result is then fed back so the list reloads, and the records
 * screen is read page by page, including after a month is picked.
 */
package com.obradex.alliance.pos;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.ReceiveBarActivity;
import com.obradex.alliance.activity.SaleToolsSelectPersonActivity;
import com.obradex.alliance.activity.TurnOverActivity;
import com.obradex.alliance.fragment.TurnOverFragment;
import com.obradex.alliance.widget.WheelView;
import com.obradex.alliance.widget.dialog.CommonDialog;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Receive-bar merchants: paged, searched, opened and handed over to an ally; the handover records. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveBarTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Before
    public void signIn() {
        // Pos.signIn first calls Phone.freshServer, so every test starts from the seed data.
        Pos.signIn(Pos.USER);
    }

    /**
     * Returns the list only once it holds exactly count rows, so callers also use it to wait for a
     * load to finish.
     */
    private static RecyclerView merchants(ReceiveBarActivity bar, int count) {
        RecyclerView list = bar.findViewById(R.id.recycler_view);
        Pos.rows(list, count);
        return list;
    }

    /**
     * Sets the search box and taps search; the reload replaces the list, which callers then wait
     * for with merchants().
     */
    private static void search(ReceiveBarActivity bar, String keyword) {
        ((EditText) bar.findViewById(R.id.edit_left)).setText(keyword);
        Phone.tap(bar, R.id.search);
    }

    /** The handover page index (0 handed to others, 1 handed to me), once count records have arrived. */
    private static View handovers(TurnOverActivity turnOver, int index, int count) {
        // A one-element array lets the lambda store the found view, because a lambda can only
        // capture effectively final locals.
        View[] page = new View[1];
        Phone.until(() -> {
            // Pages are matched by their 'index' argument, not by their place in the fragment
            // manager, and the search repeats on every poll until the page exists and has count
            // records.
            for (Fragment f : turnOver.getSupportFragmentManager().getFragments()) {
                if (f instanceof TurnOverFragment && f.getArguments().getInt("index") == index) page[0] = f.getView();
            }
            return page[0] != null && ((RecyclerView) page[0].findViewById(R.id.recycler_view)).getAdapter().getItemCount() == count;
        });
        return page[0];
    }

    private static View record(View page, int position) {
        return Pos.row(page.findViewById(R.id.recycler_view), position);
    }

    @Test
    public void merchantsArePagedSearchedAndOpenTheirPage() {
        ReceiveBarActivity bar = Pos.open(ReceiveBarActivity.class);
        RecyclerView list = merchants(bar, 10);
        assertEquals("好运便利店", Phone.text(Pos.row(list, 0), R.id.name_tv));
        assertEquals("SQB100001", Phone.text(Pos.row(list, 0), R.id.no_tv));
        // Row 9 is scrolled into view before the pull-up; the second page then brings the total to
        // 12.
        Pos.row(list, 9);
        Phone.pullUp(bar.findViewById(R.id.refreshLayout));
        merchants(bar, 12);
        assertEquals("青青茶饮", Phone.text(Pos.row(list, 11), R.id.name_tv));

        // a search's next page keeps its keyword
        search(bar, "店");
        merchants(bar, 2);
        Phone.pullUp(bar.findViewById(R.id.refreshLayout));
        // Lets the pull-up's request finish before the count is read, so a wrongly added page
        // would show up.
        Phone.quiet();
        assertEquals(2, list.getAdapter().getItemCount());

        search(bar, "新华");
        merchants(bar, 1);
        // The single match opens a web page whose url carries merchant id M03, the same merchant
        // the handover test moves.
        Pos.row(list, 0).performClick();
        assertEquals("https://h5.alliance-app.example/merchant/detail?id=M03", Pos.started(bar).getStringExtra("url"));
        search(bar, "无此店");
        merchants(bar, 0);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.text_empty).getVisibility());
    }

    @Test
    public void aMerchantHandedToAnAllyLeavesTheListAndShowsInBothHandoverLists() {
        ReceiveBarActivity bar = Pos.open(ReceiveBarActivity.class);
        RecyclerView list = merchants(bar, 10);
        // Robolectric only records started activities, so the ally picker's intent is taken with
        // Pos.started and opened by hand.
        Pos.row(list, 2).findViewById(R.id.turn_tv).performClick();
        Intent turn = Pos.started(bar);
        assertEquals("receive", turn.getStringExtra("classType"));
        SaleToolsSelectPersonActivity pick = Phone.open(turn);
        Pos.rows(pick.findViewById(R.id.recyler), 2);
        Pos.row(pick.findViewById(R.id.recyler), 1).performClick();
        // Picking the second ally row brings up the confirm dialog, which names both the merchant
        // and the ally.
        CommonDialog confirm = (CommonDialog) Pos.dialog();
        assertEquals("是否确认将商户新华书店移交给盟友周五吗？", confirm.getContent().getText().toString());
        confirm.getOk().performClick();
        Phone.until(() -> "移交成功".equals(Phone.toast()));
        // After confirming, the stub server holds merchant M03 under owner C1092, and the picker
        // has set RESULT_OK.
        assertEquals("C1092", Pos.merchant("M03").get("owner").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());

        // The picker's result is handed back to the list screen by hand; the list then reloads
        // without M03, so a different merchant moves up into row 2.
        shadowOf(bar).receiveResult(turn, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Phone.until(() -> Phone.text(Pos.row(list, 2), R.id.name_tv).equals("阳光超市"));

        bar.findViewById(R.id.title_right).performClick();
        TurnOverActivity turnOver = Phone.next(bar);
        // Page 0 lists the handover just made; page 1 lists the one record in which the user was
        // the receiver.
        View given = handovers(turnOver, 0, 1);
        assertEquals("接收人：周五", Phone.text(record(given, 0), R.id.one));
        assertEquals("商户名：新华书店", Phone.text(record(given, 0), R.id.two));
        assertEquals("移交人：李四", Phone.text(record(handovers(turnOver, 1, 1), 0), R.id.one));

        given.findViewById(R.id.more_tv).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView year = picker.findViewById(R.id.wv_year);
        // Moves the year wheel back from its current item by the years between now and 2024, which
        // treats the current item as this year; month item 4 is May, shown as 05.
        year.setCurrentItem(year.getCurrentItem() - (LocalDate.now().getYear() - 2024));
        ((WheelView) picker.findViewById(R.id.wv_month)).setCurrentItem(4);
        picker.findViewById(R.id.btn_sure).performClick();
        assertEquals("2024年-05月", Phone.text(given, R.id.date_tv));
        // The picked month reloads page 0 with that month's records.
        Phone.until(() -> Phone.text(record(given, 0), R.id.two).equals("商户名：周记早餐"));
    }
}
