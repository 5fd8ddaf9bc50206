/*
 * Walks the withdraw records screen against the stub server. The screen is reached from the
 * withdraw screen's title button, its rows are read as joined visible texts, and each row opens a
 * detail screen. Pulls down re-request the list after the test edits the records the server holds.
 * The server's JSON array is changed in place, so each pull sees the latest removal.
 */
package com.obradex.alliance.profit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.TiXianActivity;
import com.obradex.alliance.activity.TiXianDetailActivity;
import com.obradex.alliance.activity.TiXianRecordActivity;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.widget.TitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The withdraw records, newest first, each opening its detail; pulled down they show what the server holds now.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @After
    public void settle() {
        Phone.settle();
    }

    private static TiXianDetailActivity openRecord(TiXianRecordActivity records, int position) {
        ((RecyclerView) records.findViewById(R.id.brank_Recycle)).getChildAt(position).performClick();
        return Phone.next(records);
    }

    @Test
    public void recordsFromTheWithdrawScreenOpenTheirDetailsAndAPullShowsTheListAnew() {
        StubServer server = Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        TiXianActivity withdraw = Phone.open(new Intent(RuntimeEnvironment.getApplication(), TiXianActivity.class));
        ((TitleView) withdraw.findViewById(R.id.titleView)).getmRightView().performClick();
        TiXianRecordActivity records = Phone.next(withdraw);
        RecyclerView list = records.findViewById(R.id.brank_Recycle);
        Phone.until(() -> list.getAdapter().getItemCount() == 2);
        // Only the failed record's row shows the trailing > mark.
        assertEquals(Arrays.asList("¥200.00|2024-09-10 15:00:00|提现失败|>", "¥500.00|2024-08-02 10:30:00|提现成功"), Screen.rows(list));

        TiXianDetailActivity failed = openRecord(records, 0);
        assertEquals("¥200.00", text(failed, R.id.detail_amount));
        assertEquals("提现失败", text(failed, R.id.detail_status));
        assertEquals("失败原因：银行卡已注销", text(failed, R.id.detail_reason));
        assertEquals("¥183.00", text(failed, R.id.detail_remit));
        assertEquals("中国工商银行", text(failed, R.id.detail_bank));
        assertEquals("王小明", text(failed, R.id.detail_account_name));
        assertTrue(text(failed, R.id.detail_account_no).endsWith("3445"));
        assertEquals("2024-09-10 15:00:00", text(failed, R.id.detail_time));
        TiXianDetailActivity done = openRecord(records, 1);
        assertEquals("提现成功", text(done, R.id.detail_status));
        // A successful record hides the reason line entirely rather than showing it empty.
        assertEquals(View.GONE, done.findViewById(R.id.detail_reason).getVisibility());

        // held is the very array inside the server's state, so removing items from it later
        // changes what the next request returns.
        JsonObject mine = server.state.getAsJsonObject("profit").getAsJsonObject("13800000001");
        JsonArray held = mine.getAsJsonArray("withdrawals");
        // a pull whose request fails ends, so the next pull asks again
        synchronized (server) {
            // Without the withdrawals array the list request fails, and the test waits for the
            // busy toast. The pull after it must still reach the server, which shows the failed
            // refresh was ended.
            mine.remove("withdrawals");
        }
        Screen.pull(records.findViewById(R.id.smartrefreshlayout), false);
        Phone.until(() -> "系统繁忙请重试~".equals(Phone.toast()));
        synchronized (server) {
            mine.add("withdrawals", held);
        }
        // The array is oldest first, so index 1 is the 200.00 record from September; only the
        // 500.00 row remains.
        held.remove(1);
        Screen.pull(records.findViewById(R.id.smartrefreshlayout), false);
        Phone.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("¥500.00|2024-08-02 10:30:00|提现成功"), Screen.rows(list));
        held.remove(0);
        Screen.pull(records.findViewById(R.id.smartrefreshlayout), false);
        // Emptying the array leaves no rows and shows the empty view.
        Phone.until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, records.findViewById(R.id.kong_l).getVisibility());
    }
}
