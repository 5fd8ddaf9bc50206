/*
 * Exercises allotting (no type extra) and reselling (type "1") in AllocateAndRePayActivity, signed
 * in as Pos.USER before each test. A test ticks rows in the machine list, moves to
 * SaleToolsSelectPersonActivity through pickRecipient, and picks an ally with choose. It then
 * accepts the CommonDialog in confirmed, which waits for the SFTipsDialog that reports the
 * outcome. Server state read through Pos confirms the new owners and the last allot record.
 * records opens a page of AllotAndRePayDetailsActivity and polls for its visible
 * AcceptToolsFragment list. The last test covers refusals: nothing ticked, no matching ally, and a
 * machine whose owner changed on the server.
 */
package com.obradex.alliance.pos;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AllocateAndRePayActivity;
import com.obradex.alliance.activity.AllotAndRePayDetailsActivity;
import com.obradex.alliance.activity.SaleToolsSelectPersonActivity;
import com.obradex.alliance.activity.ToolDetail2Activity;
import com.obradex.alliance.fragment.AcceptToolsFragment;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.obradex.alliance.widget.dialog.SFTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Allotting and reselling machines to an ally, the allot details and their machines. */
@RunWith(RobolectricTestRunner.class)
public class AllotTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Before
    public void signIn() {
        // Every test starts as Pos.USER; the first test later switches to the receiving account
        // with Phone.signIn.
        Pos.signIn(Pos.USER);
    }

    private static RecyclerView machines(AllocateAndRePayActivity allot, int count) {
        // brank_Recycle holds the machines. Before the list is returned it is passed to Pos.rows
        // with the expected count, so callers read a filled list.
        RecyclerView list = allot.findViewById(R.id.brank_Recycle);
        Pos.rows(list, count);
        return list;
    }

    /** Goes on to the recipient screen and waits for the allies. */
    private static SaleToolsSelectPersonActivity pickRecipient(AllocateAndRePayActivity allot) {
        // sum_jiju is both the count label and the button that moves on. With nothing ticked it
        // only shows a toast, as the last test checks.
        Phone.tap(allot, R.id.sum_jiju);
        SaleToolsSelectPersonActivity pick = Phone.next(allot);
        // The recipient list is expected to hold two allies before anything is chosen.
        Pos.rows(pick.findViewById(R.id.recyler), 2);
        return pick;
    }

    private static CommonDialog choose(SaleToolsSelectPersonActivity pick, int position) {
        // Tapping an ally row raises the confirmation, taken as the current dialog and cast to
        // CommonDialog; any other dialog type would fail the cast.
        Pos.row(pick.findViewById(R.id.recyler), position).performClick();
        return (CommonDialog) Pos.dialog();
    }

    private static void confirmed(CommonDialog confirm, String result) {
        confirm.getOk().performClick();
        // After OK, polling goes on until the current dialog is an SFTipsDialog. Its content text
        // is then compared, and Phone.busy must report false.
        Phone.until(() -> Pos.dialog() instanceof SFTipsDialog);
        assertEquals(result, Phone.text(Pos.dialog().getWindow().getDecorView(), R.id.content));
        assertFalse(Phone.busy());
    }

    /** The records on the details page at position, once count have arrived. */
    private static RecyclerView records(AllotAndRePayDetailsActivity details, int position, int count) {
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(position);
        // Each pager page is an AcceptToolsFragment, and getUserVisibleHint picks the one on
        // screen. The poll also waits until its adapter holds exactly count records, so a list
        // still loading, or holding more rows, keeps it waiting.
        Phone.idle();
        RecyclerView[] list = new RecyclerView[1];
        Phone.until(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                if (f instanceof AcceptToolsFragment && f.getUserVisibleHint()) list[0] = f.getView().findViewById(R.id.recycler_view);
            }
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    @Test
    public void tickedMachinesMoveToTheChosenAllyAndShowInTheDetailsOfBoth() {
        AllocateAndRePayActivity allot = Pos.open(AllocateAndRePayActivity.class);
        assertEquals("机具调拨", Phone.text(allot.getWindow().getDecorView(), R.id.text_title));
        RecyclerView list = machines(allot, 10);
        // One row is ticked through its main area and the other through its checkbox. Both count,
        // so the label reads 2.
        Pos.row(list, 5).findViewById(R.id.main).performClick();
        Pos.row(list, 6).findViewById(R.id.check_tools).performClick();
        assertEquals("选择了2台机具，确认调拨", Phone.text(allot.getWindow().getDecorView(), R.id.sum_jiju));
        SaleToolsSelectPersonActivity pick = pickRecipient(allot);
        // The count reaches the next screen as a string, and the serials as one comma-joined
        // string in list order.
        assertEquals("2", pick.getIntent().getStringExtra("number"));
        assertEquals("SN8800006,SN8800007", pick.getIntent().getStringExtra("snNos"));
        ((SearchView) pick.findViewById(R.id.searchEdit)).setQuery("INV1092", true);
        // Searching by the ally's code narrows the list to one row before the choice is made.
        Pos.rows(pick.findViewById(R.id.recyler), 1);
        CommonDialog confirm = choose(pick, 0);
        // The confirmation names the chosen ally and the number of machines.
        assertEquals("确定要将2台机具调拨给周五吗？", confirm.getContent().getText().toString());
        confirmed(confirm, "你已经成功调拨");
        // Afterwards the server shows both machines owned by C1092 and a new allot record carrying
        // the same serials.
        assertEquals("C1092", Pos.machine("SN8800006").get("owner").getAsString());
        assertEquals("C1092", Pos.machine("SN8800007").get("owner").getAsString());
        assertEquals("SN8800006,SN8800007", Pos.lastOf("allotRecords").get("SnNos").getAsString());

        // text_right opens the details of past allots.
        Phone.tap(allot, R.id.text_right);
        AllotAndRePayDetailsActivity details = Phone.next(allot);
        // Page 0 holds allots this user made, and exactly one record is expected.
        View record = Pos.row(records(details, 0, 1), 0);
        assertEquals("调拨人 : 王小明", Phone.text(record, R.id.sellername_tv));
        // The receiver is shown by customer code, while the allotter is shown by name.
        assertEquals("接收人 : C1092", Phone.text(record, R.id.payamt_tv));
        assertEquals("机器数 : 2", Phone.text(record, R.id.type_tv));
        assertEquals("激活数量 : 0", Phone.text(record, R.id.type_tv2));
        // Tapping the record lists its machines, and tapping a machine's main area opens a web
        // page with its serial as the id.
        record.performClick();
        ToolDetail2Activity machines = Phone.next(details);
        RecyclerView allotted = machines.findViewById(R.id.recyclerView);
        Pos.rows(allotted, 2);
        assertEquals("SN8800007", Phone.text(Pos.row(allotted, 1), R.id.sn_tv));
        Pos.row(allotted, 0).findViewById(R.id.main).performClick();
        assertEquals("https://h5.alliance-app.example/pos/detail?id=SN8800006", Pos.started(machines).getStringExtra("url"));

        // As the receiving account, page 1 of the details shows the same allot, with the same
        // allotter.
        Phone.signIn("13800000092", "abc12345");
        AllotAndRePayDetailsActivity received = Pos.open(AllotAndRePayDetailsActivity.class);
        RecyclerView in = records(received, 1, 1);
        assertEquals("调拨人 : 王小明", Phone.text(Pos.row(in, 0), R.id.sellername_tv));

        // a pull whose request fails ends, so the next pull asks again
        synchronized (Phone.server()) {
            // The array is removed under the server lock, and the failure toast is awaited before
            // the records are restored.
            Pos.pos().remove("allotRecords");
        }
        ((SmartRefreshLayout) in.getParent()).autoRefresh();
        Phone.until(() -> "系统繁忙请重试~".equals(Phone.toast()));
        synchronized (Phone.server()) {
            // With an empty array back, Pos.rows(in, 0) after the second pull shows that the
            // earlier record was replaced by the new answer.
            Pos.pos().add("allotRecords", new JsonArray());
        }
        ((SmartRefreshLayout) in.getParent()).autoRefresh();
        Pos.rows(in, 0);
    }

    @Test
    public void machinesInASerialRangeAreResoldToAnAlly() {
        // The type extra "1" switches the same screen to resale, as the title shows.
        AllocateAndRePayActivity resell = Pos.open(AllocateAndRePayActivity.class, "type", "1");
        assertEquals("机具转卖", Phone.text(resell.getWindow().getDecorView(), R.id.text_title));
        RecyclerView list = machines(resell, 5);
        // a range with no machine in it leaves none ticked, and the button says so
        Pos.row(list, 0).findViewById(R.id.main).performClick();
        assertEquals("选择了1台机具，确认转卖", Phone.text(resell.getWindow().getDecorView(), R.id.sum_jiju));
        ((EditText) resell.findViewById(R.id.edit_left)).setText("SN9");
        // With only SN9 as the left bound, the search returns no machines, so the earlier tick is
        // dropped and the count falls to 0.
        Phone.tap(resell, R.id.search);
        machines(resell, 0);
        assertEquals("选择了0台机具，确认转卖", Phone.text(resell.getWindow().getDecorView(), R.id.sum_jiju));
        ((EditText) resell.findViewById(R.id.edit_left)).setText("SN8800008");
        ((EditText) resell.findViewById(R.id.edit_right)).setText("SN8800009");
        Phone.tap(resell, R.id.search);
        // The range SN8800008 to SN8800009 returns two rows, and tapping check brings the count to
        // 2 without ticking rows one by one.
        machines(resell, 2);
        Phone.tap(resell, R.id.check);
        assertEquals("选择了2台机具，确认转卖", Phone.text(resell.getWindow().getDecorView(), R.id.sum_jiju));
        SaleToolsSelectPersonActivity pick = pickRecipient(resell);
        // The resale type is passed on to the recipient screen.
        assertEquals("1", pick.getIntent().getStringExtra("type"));
        CommonDialog confirm = choose(pick, 0);
        assertEquals("确定要将2台机具转售给李四吗？", confirm.getContent().getText().toString());
        confirmed(confirm, "你已经成功转售");
        // The resale is written to the same allotRecords list, marked with type "1".
        assertEquals("C1091", Pos.machine("SN8800009").get("owner").getAsString());
        assertEquals("1", Pos.lastOf("allotRecords").get("type").getAsString());
    }

    @Test
    public void nothingTickedAnUnknownAllyOrAMachineNoLongerMineIsSaid() {
        AllocateAndRePayActivity allot = Pos.open(AllocateAndRePayActivity.class);
        RecyclerView list = machines(allot, 10);
        // With nothing ticked the button only shows a toast, and a null getNextStartedActivity
        // shows that no screen was started.
        Phone.tap(allot, R.id.sum_jiju);
        assertEquals("请选择机具", Phone.toast());
        assertNull(shadowOf(allot).getNextStartedActivity());

        Pos.row(list, 5).findViewById(R.id.main).performClick();
        SaleToolsSelectPersonActivity pick = pickRecipient(allot);
        ((SearchView) pick.findViewById(R.id.searchEdit)).setQuery("无此人", true);
        // A query that matches no ally shows a toast and keeps the two rows already listed.
        Phone.until(() -> "抱歉没找到".equals(Phone.toast()));
        assertEquals(2, ((RecyclerView) pick.findViewById(R.id.recyler)).getAdapter().getItemCount());

        synchronized (Phone.server()) {
            // SN8800006 was ticked while the user owned it; giving it to C1091 on the server makes
            // the allot be refused by serial.
            Pos.machine("SN8800006").addProperty("owner", "C1091");
        }
        // The record count taken before the attempt must be unchanged afterwards, so a refused
        // allot writes no record.
        int records = Pos.pos().getAsJsonArray("allotRecords").size();
        choose(pick, 1).getOk().performClick();
        Phone.until(() -> "机具SN8800006不属于你".equals(Phone.toast()));
        assertEquals(records, Pos.pos().getAsJsonArray("allotRecords").size());
    }
}
