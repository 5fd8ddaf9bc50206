/*
 * Robolectric tests of the income detail screen and the reward screens it opens. openDetail starts
 * a fresh stub server, signs in, passes the 'types' extra and waits until the header names
 * yesterday. The tests check category rows for a day, a picked day and a year; the POS-only view;
 * and activity rewards with their type filter, including a type list answered after the records.
 * They also check errors from screens already destroyed, and reward records paged twenty at a time
 * with a retry after a failed page. Tests change the shared Phone.server() state while holding the
 * server's lock.
 */
package com.obradex.alliance.profit;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.ProfitActivityActivity;
import com.obradex.alliance.activity.ProfitDetailActivity;
import com.obradex.alliance.activity.ProfitItemDetailActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.widget.TitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;

import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Income by category for a day, a picked day or a year; activity rewards with their type filter; the
 * reward records of a category twenty a page, each opening its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitDetailTest {

    @After
    public void settle() {
        Phone.settle();
    }
    /**
     * LocalDate.toString gives yyyy-MM-dd, the form the screen uses in its date label and in the
     * record times.
     */
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    /**
     * Returns once the header names yesterday, the day the screen loads first.
     */
    private static ProfitDetailActivity openDetail(int types) {
        Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        ProfitDetailActivity detail = Phone.open(new Intent(RuntimeEnvironment.getApplication(), ProfitDetailActivity.class)
                .putExtra("types", types));
        Phone.until(() -> (YESTERDAY + "总收益(元)").equals(text(detail, R.id.show_moth)));
        return detail;
    }

    /** Taps a category row, as a person reads it, and opens what it starts. */
    private static <T extends Activity> T openRow(ProfitDetailActivity detail, int position) {
        // getChildAt counts attached views, not adapter positions, so the row must already be on
        // screen.
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        rows.getChildAt(position).performClick();
        return Phone.next(detail);
    }

    @Test
    public void yesterdaysIncomeByCategoryThenAPickedDayAndAPickedYear() {
        ProfitDetailActivity detail = openDetail(0);
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        assertEquals(YESTERDAY, text(detail, R.id.date_tv));
        // 458.8 is the sum of all categories; the first three rows alone add up to 378.8, the
        // total the POS-only view shows in a later test.
        assertEquals("¥ 458.8", text(detail, R.id.mothShow_tv));
        assertEquals(9, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("活动奖励|150", "直营支付所得奖励|192.6", "盟友支付所得奖励|36.2", "直营贷款放款奖励|0"),
                Screen.rows(rows).subList(0, 4));

        detail.findViewById(R.id.date_more).performClick();
        // Picking a day reloads the screen; 650 = 520 + 130, the same figures the yearly screen
        // shows for March 2024.
        Screen.pickDate("2024年", "3月", "5日");
        Phone.until(() -> "¥ 650".equals(text(detail, R.id.mothShow_tv)));
        assertEquals("2024-03-05总收益(元)", text(detail, R.id.show_moth));
        assertEquals(Arrays.asList("活动奖励|0", "直营支付所得奖励|520", "盟友支付所得奖励|130"), Screen.rows(rows).subList(0, 3));

        // The year control switches the header to the current year before another year is picked.
        detail.findViewById(R.id.year).performClick();
        String thisYear = String.valueOf(LocalDate.now().getYear());
        Phone.until(() -> (thisYear + "总收益(元)").equals(text(detail, R.id.show_moth)));
        detail.findViewById(R.id.date_more).performClick();
        Screen.pickDate("2024年");
        Phone.until(() -> "¥ 1,160.5".equals(text(detail, R.id.mothShow_tv)));
        assertEquals("2024总收益(元)", text(detail, R.id.show_moth));
    }

    @Test
    public void fromThePosDashboardOnlyPosIncomeCountsAndAFriendRowOpensNothing() {
        ProfitDetailActivity detail = openDetail(1);
        assertEquals("¥ 378.8", text(detail, R.id.mothShow_tv));
        assertEquals("直营信用卡核卡奖励|0", Screen.rows(detail.findViewById(R.id.recycler_view)).get(5));

        ((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildAt(4).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void activityRewardsShowTheirTypeNamesAndFilterByType() {
        ProfitDetailActivity detail = openDetail(0);
        // Row 0 opens the activity rewards; the 18:00 record comes before the 09:30 one, so the
        // list is newest first.
        ProfitActivityActivity rewards = openRow(detail, 0);
        RecyclerView list = rewards.findViewById(R.id.brank_Recycle);
        Phone.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("活动奖励", ((TitleView) rewards.findViewById(R.id.titleView)).getmTitleView().getText().toString());
        List<String> shown = Screen.rows(list);
        assertEquals("交易达标奖励|100|" + YESTERDAY + " 18:00:00", shown.get(0));
        assertEquals("首刷奖励|50|SN：SN8800002|商户名：好运便利店|" + YESTERDAY + " 09:30:00", shown.get(1));

        ((TitleView) rewards.findViewById(R.id.titleView)).getmRightImg().performClick();
        ViewGroup types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.main);
        // The popup lists the 'all' entry first and then each type name; child 1 filters the list
        // to the first type.
        assertEquals("全部|首刷奖励|交易达标奖励", Screen.texts(types));
        types.getChildAt(1).performClick();
        Phone.idle();
        assertEquals(Arrays.asList("首刷奖励|50|SN：SN8800002|商户名：好运便利店|" + YESTERDAY + " 09:30:00"), Screen.rows(list));

        // no type list, answered after the records, still ends the wait
        synchronized (Phone.server()) {
            Phone.server().state.add("activityTypes", JsonNull.INSTANCE);
        }
        // With one request per host, OkHttp runs the screen's requests one at a time in queue
        // order, so the null type list is answered after the records; finally restores the old
        // limit for later tests.
        Dispatcher requests = OkGo.getClient().dispatcher();
        int perHost = requests.getMaxRequestsPerHost();
        requests.setMaxRequestsPerHost(1);
        try {
            Phone.open(rewards.getIntent());
            // The wait ends at the toast shown for the missing type list, and nothing may still be
            // busy afterwards.
            Phone.until(() -> "说明null".equals(Phone.toast()));
            assertFalse(Phone.busy());
        } finally {
            requests.setMaxRequestsPerHost(perHost);
        }
    }

    @Test
    public void aRequestThatFailsAfterTheScreenClosedIsLetGo() {
        Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        StubServer server = Phone.server();
        synchronized (server) {
            // Removing 'rewards' makes the reward requests fail; both screens are then built and
            // destroyed within the same synchronized block.
            server.state.getAsJsonObject("profit").getAsJsonObject("13800000001").remove("rewards");
            Robolectric.buildActivity(ProfitDetailActivity.class).setup().pause().stop().destroy();
            // The rewards screen gets a category and yesterday's full-day time range as extras, so
            // it issues its own request.
            Robolectric.buildActivity(ProfitActivityActivity.class, new Intent().putExtra("info", "activity_reward")
                    .putExtra("starttime", YESTERDAY + " 00:00:00").putExtra("endtime", YESTERDAY + " 23:59:59")).setup().pause().stop().destroy();
        }
        // The failure surfaces only as the error toast, and Phone.quiet then waits for the rest of
        // the work to finish.
        Phone.until(() -> "系统繁忙请重试~".equals(Phone.toast()));
        Phone.quiet();
    }

    @Test
    public void rewardRecordsComeTwentyAPageAndARecordOpensItsDetailPage() {
        ProfitDetailActivity detail = openDetail(0);
        StubServer server = Phone.server();
        JsonArray rewards = server.state.getAsJsonObject("profit").getAsJsonObject("13800000001").getAsJsonArray("rewards");
        // Two seeded records plus these twenty make 22, so the first page holds 20 rows and the
        // next page holds 2; the added records are timed 00:00:10 to 00:00:29.
        for (int i = 0; i < 20; i++) {
            JsonObject reward = new JsonObject();
            reward.addProperty("rewardId", 100 + i);
            reward.addProperty("category", "direct_pay_reward");
            reward.addProperty("RewardAmt", 1);
            reward.addProperty("PayTime", YESTERDAY + " 00:00:" + (10 + i));
            reward.addProperty("SellerName", "商户" + i);
            rewards.add(reward);
        }
        ProfitItemDetailActivity records = openRow(detail, 1);
        RecyclerView list = records.findViewById(R.id.recycler);
        Phone.until(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("直营支付所得奖励", ((TitleView) records.findViewById(R.id.titleView)).getmTitleView().getText().toString());
        // The two seeded records come first, since the added ones are timed at the very start of
        // yesterday.
        assertEquals(Arrays.asList("城东水果行|+64.20", "好运便利店|+128.40"), Screen.rows(list).subList(0, 2));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(19);
        Phone.idle();
        // a page that failed to come is asked for again
        JsonObject mine = server.state.getAsJsonObject("profit").getAsJsonObject("13800000001");
        synchronized (server) {
            // With 'rewards' gone, the next page request fails and shows the error toast.
            mine.remove("rewards");
        }
        Screen.pull(records.findViewById(R.id.refreshLayout), true);
        Phone.until(() -> "系统繁忙请重试~".equals(Phone.toast()));
        synchronized (server) {
            // The same array is put back, so the retried page succeeds and the list grows to 22,
            // with the earliest added record at the end.
            mine.add("rewards", rewards);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.pull(records.findViewById(R.id.refreshLayout), true);
        Phone.until(() -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(21);
        assertTrue(Screen.rows(list).contains("商户0|+1"));

        list.scrollToPosition(0);
        Phone.idle();
        // The first record opens WebActivity with a url carrying its id and its category as
        // rewardType.
        list.getChildAt(0).findViewById(R.id.ll).performClick();
        Intent page = shadowOf(records).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://api.alliance.example/page/profitDetails?id=2&rewardType=direct_pay_reward", page.getStringExtra("url"));
    }
}
