/*
 * Checks MyToolsActivity's paged machine lists for Pos.USER: all machines on page 0, activated
 * ones on page 1 and not-activated ones on page 2. It also covers searching, scanning through
 * CaptureActivity, the detail link, and AllocatedActivity's list of machines allotted to the user.
 * The page helper moves the pager, then polls the visible ToolsItemFragment until its list reaches
 * the expected count. Server data is edited under its lock to show the pages reloading.
 */
package com.obradex.alliance.pos;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AllocatedActivity;
import com.obradex.alliance.activity.MyToolsActivity;
import com.obradex.alliance.fragment.ToolsItemFragment;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My machines by status, searched, scanned and opened; the machines allotted to me. */
@RunWith(RobolectricTestRunner.class)
public class MachinesTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Before
    public void signIn() {
        Pos.signIn(Pos.USER);
    }

    /** Shows the page at position and gives its list once it holds count rows. */
    private static RecyclerView page(MyToolsActivity tools, int position, int count) {
        ((ViewPager) tools.findViewById(R.id.view_pager)).setCurrentItem(position);
        Phone.idle();
        RecyclerView[] list = new RecyclerView[1];
        Phone.until(() -> {
            // The pages are children of the activity's first fragment, not of the activity, so the
            // search goes through get(0)'s child fragment manager and depends on that fragment
            // being first.
            for (Fragment f : tools.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (f instanceof ToolsItemFragment && f.getUserVisibleHint()) list[0] = f.getView().findViewById(R.id.brank_Recycle);
            }
            // The count must match exactly; a list with more rows keeps the poll waiting.
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    @Test
    public void machinesByStatusAreSearchedScannedAndOpenTheirDetail() {
        MyToolsActivity tools = Pos.open(MyToolsActivity.class);
        // Ten machines in all. The first five are activated and the rest are not, so page 1 ends
        // at SN8800005 and page 2 starts at SN8800006.
        RecyclerView all = page(tools, 0, 10);
        View first = Pos.row(all, 0);
        assertEquals("SN8800001", Phone.text(first, R.id.sn_tv));
        assertEquals("已激活", Phone.text(first, R.id.type));
        assertEquals("好运便利店", Phone.text(first, R.id.name_tv));
        assertEquals("未激活", Phone.text(Pos.row(all, 9), R.id.type));
        assertEquals("SN8800005", Phone.text(Pos.row(page(tools, 1, 5), 4), R.id.sn_tv));
        RecyclerView idle = page(tools, 2, 5);
        assertEquals("SN8800006", Phone.text(Pos.row(idle, 0), R.id.sn_tv));

        SearchView search = tools.findViewById(R.id.searchEdit);
        // The query filters the page on screen: 8800007 matches one idle machine. 8800001 is
        // activated, so the idle page empties and text_empty shows.
        search.setQuery("8800007", true);
        Pos.rows(idle, 1);
        assertEquals("SN8800007", Phone.text(Pos.row(idle, 0), R.id.sn_tv));
        search.setQuery("8800001", true);
        Pos.rows(idle, 0);
        assertEquals(View.VISIBLE, ((View) idle.getParent()).findViewById(R.id.text_empty).getVisibility());

        tools.findViewById(R.id.shao).performClick();
        // The scan intent is kept so the camera's result can be fed back to tools by hand with
        // receiveResult, since Robolectric does not deliver results between activities by itself.
        Intent scan = Pos.started(tools);
        CaptureActivity camera = Phone.open(scan);
        LinearLayout screen = (LinearLayout) ((android.view.ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(0)).setText("SN8800009");
        screen.getChildAt(1).performClick();
        shadowOf(tools).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Phone.idle();
        Pos.rows(idle, 1);
        // The scanned serial ends up as the search text, and the idle page narrows to that one
        // machine.
        assertEquals("SN8800009", ((EditText) search.findViewById(R.id.search_src_text)).getText().toString());
        Pos.row(idle, 0).findViewById(R.id.main).performClick();
        assertEquals("https://h5.alliance-app.example/pos/detail?id=SN8800009", Pos.started(tools).getStringExtra("url"));

        // once all are activated, the not-activated page reloads empty
        synchronized (Phone.server()) {
            // Setting activated to 1 on every machine moves all ten to page 1 and leaves page 2
            // empty, as the next two calls wait for.
            for (JsonElement machine : Pos.pos().getAsJsonArray("machines")) machine.getAsJsonObject().addProperty("activated", 1);
        }
        page(tools, 1, 10);
        page(tools, 2, 0);
    }

    @Test
    public void machinesAllottedToMeShowTheirStateAndActivatedOnesOpenTheirDetail() {
        MyToolsActivity tools = Pos.open(MyToolsActivity.class);
        // title_right opens the machines allotted to this user, three in the list.
        tools.findViewById(R.id.title_right).performClick();
        Activity allocated = Phone.next(tools);
        assertEquals(AllocatedActivity.class, allocated.getClass());
        RecyclerView list = allocated.findViewById(R.id.brank_Recycle);
        Pos.rows(list, 3);
        assertEquals("SN8800001", Phone.text(Pos.row(list, 0), R.id.sn_tv));
        assertEquals("已激活 >", Phone.text(Pos.row(list, 1), R.id.type));
        assertEquals("未激活", Phone.text(Pos.row(list, 2), R.id.type));
        // A not-activated row starts nothing, while an activated row, whose state reads with a
        // trailing >, opens its detail page.
        Pos.row(list, 2).performClick();
        assertNull(shadowOf(allocated).getNextStartedActivity());
        Pos.row(list, 1).performClick();
        assertEquals("https://h5.alliance-app.example/pos/detail?id=SN8800002", Pos.started(allocated).getStringExtra("url"));
    }
}
