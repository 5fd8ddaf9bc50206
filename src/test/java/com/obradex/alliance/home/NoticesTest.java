/*
 * Tests the notice list's two tabs, notices (type 0) and push messages (type 1), against a freshly
 * reset StubServer and a signed-in account. openList prepares both, tab finds a tab's RecyclerView
 * by its fragment's "type" argument, and row waits for a count and scrolls a position into view
 * before returning its row view, which unreadMarks uses on each position in turn. Tests follow
 * clicks to the started WebActivity or MessDetailActivity and check mark-all-read both on screen
 * and in server state.
 */
package com.obradex.alliance.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.MessDetailActivity;
import com.obradex.alliance.activity.NoticeListActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.widget.TitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notices and push messages: ten a page with load more, a notice opens its page or its detail, a push message
 * opens through PushUtils, "mark all read" clears the unread marks.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @After
    public void settle() {
        Phone.settle();
    }

    private static NoticeListActivity openList() {
        // Resets the server before signing in, so each test starts from the same twelve notices
        // and three push messages.
        Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        return Phone.open(new Intent(XApplication.getContext(), NoticeListActivity.class));
    }

    /** The list of one tab: 0 notices, 1 push messages. */
    private static RecyclerView tab(NoticeListActivity list, int type) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            // Every fragment of the activity is expected to carry a "type" argument; the tabs are
            // told apart only by it.
            if (fragment.getArguments().getInt("type") == type) return fragment.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError("no tab " + type);
    }

    private static View row(RecyclerView rows, int count, int position) {
        Phone.until(() -> rows.getAdapter().getItemCount() == count);
        Phone.idle();
        // RecyclerView binds only rows near the screen, so the position is scrolled to and laid
        // out before its holder is asked for; a far row would otherwise give null.
        rows.scrollToPosition(position);
        Phone.idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Integer> unreadMarks(RecyclerView rows) {
        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each position goes through row(), which scrolls it into view first, so marks on rows
            // below the screen are read too.
            if (row(rows, rows.getAdapter().getItemCount(), i).findViewById(R.id.circle).getVisibility() == View.VISIBLE) marked.add(i);
        }
        return marked;
    }

    @Test
    public void noticesComeTenAPageAndOpenTheirPageOrTheirDetail() {
        NoticeListActivity list = openList();
        RecyclerView notices = tab(list, 0);
        View first = row(notices, 10, 0);
        assertEquals("端午节放假通知", text(first, R.id.mess_title));
        assertEquals("2024-06-05", text(first, R.id.date));
        // Scrolling to the tenth row brings the list end on screen so the upward pull that follows
        // loads the next page.
        row(notices, 10, 9);
        // The pull goes to the RecyclerView's parent, the refreshable layout; the second page adds
        // two notices, taking ten to twelve.
        Finger.pullUp((View) notices.getParent());
        assertEquals("欢迎加入联盟", text(row(notices, 12, 11), R.id.mess_title));

        // The second notice opens WebActivity with the session parameters added to its link; the
        // first, clicked next, opens its detail screen.
        row(notices, 12, 1).performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.alliance-app.example/activity/june?customerNo=C1001&ukey=" + XApplication.getInstance().getString("u_key")
                + "&uid=1001&version=" + AppUtils.getAppVersion(), web.getStringExtra("url"));
        row(notices, 12, 0).performClick();
        MessDetailActivity detail = Phone.next(list);
        Phone.until(() -> text(detail.getWindow().getDecorView(), R.id.mess_title).equals("端午节放假通知"));
        assertEquals("6月10日放假一天，客服正常值班。", text(detail.getWindow().getDecorView(), R.id.mess_content));

        // An id the server doesn't hold makes the detail screen show the toast "消息不存在".
        Phone.open(new Intent(XApplication.getContext(), MessDetailActivity.class).putExtra("id", "999"));
        Phone.until(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));

        // closed before its pages arrive, the list takes them without harm
        StubServer server = Phone.server();
        synchronized (server) {
            // Built, set up and torn down while the server lock is held, so its page requests
            // cannot be answered before it is destroyed; Phone.quiet follows.
            Robolectric.buildActivity(NoticeListActivity.class).setup().pause().stop().destroy();
        }
        Phone.quiet();
    }

    @Test
    public void pushMessagesOpenThroughPushUtilsAndMarkAllReadClearsTheUnreadMarks() {
        StubServer server = Phone.freshServer();
        NoticeListActivity list = openList();
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView push = tab(list, 1);
        assertEquals("分润到账", text(row(push, 3, 0), R.id.mess_title));
        // Only the first two of the three messages start unread.
        assertEquals(java.util.Arrays.asList(0, 1), unreadMarks(push));

        row(push, 3, 1).performClick();
        assertEquals("https://h5.alliance-app.example/ally/new?customerNo=C1001&ukey=" + XApplication.getInstance().getString("u_key")
                + "&uid=1001&version=" + AppUtils.getAppVersion(), shadowOf(list).getNextStartedActivity().getStringExtra("url"));

        ((TitleView) list.findViewById(R.id.titleView)).getmRightView().performClick();
        // The title bar's right view is the mark-all-read action; after the marks clear, the
        // server state confirms every push is stored as read.
        Phone.until(() -> unreadMarks(push).isEmpty());
        synchronized (server) {
            for (JsonElement message : server.state.getAsJsonObject("home").getAsJsonObject("byCustomer")
                    .getAsJsonObject("C1001").getAsJsonArray("push")) {
                assertEquals("read", message.getAsJsonObject().get("readStatus").getAsString());
            }
        }

        row(push, 3, 0).performClick();
        MessDetailActivity detail = Phone.next(list);
        // The detail content arrives after the screen opens, so the check waits for it.
        Phone.until(() -> text(detail.getWindow().getDecorView(), R.id.mess_content).equals("您的5月分润3268.40元已到账"));
    }
}
