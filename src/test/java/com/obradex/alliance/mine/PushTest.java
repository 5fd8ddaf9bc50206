/*
 * Covers UmActivity, the screen a tapped push opens with the push JSON as its body extra. When the
 * main screen is not running, the push screen starts the welcome screen with the same body and
 * finishes, and a main screen later started with that body opens the linked page. When the
 * activity manager reports a task based on the main screen, the push is routed in place: an extra
 * id opens that message, and an empty extra opens the notice list.
 */
package com.obradex.alliance.mine;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obradex.alliance.Phone;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.activity.MessDetailActivity;
import com.obradex.alliance.activity.NoticeListActivity;
import com.obradex.alliance.activity.UmActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.activity.WelcomeActivity;
import com.obradex.alliance.global.XApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push: routed in place while the main screen runs, else the app starts with it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Lets pending requests finish so they do not spill into the next test.
     */
    @After
    public void settle() {
        Mine.settle();
    }

    /**
     * A push whose extra holds a url, so it routes to a web page titled with the push title.
     */
    private static final String PAGE = "{\"body\":{\"title\":\"六月冲刺\",\"text\":\"奖励翻倍\"},\"extra\":{\"url\":\"https://h5.alliance-app.example/activity/june\"}}";

    private static Activity tap(String body) {
        // Starts the push screen the way a tapped notification would, with the raw JSON as the
        // body extra.
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), UmActivity.class).putExtra("body", body));
    }

    @Test
    public void aTapWhileTheAppIsClosedStartsItAndTheMainScreenOpensThePage() {
        Mine.signedIn("13800000001");
        Activity push = tap(PAGE);
        Intent start = Mine.started();
        assertEquals(WelcomeActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(PAGE, start.getStringExtra("body"));
        // The push screen finishes right after handing the body on.
        assertTrue(push.isFinishing());

        // Plays the welcome screen's part by giving the same body to the main screen.
        Phone.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("body", PAGE));
        Intent page = Mine.started();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("六月冲刺", page.getStringExtra("title"));
        // The page url gets the customer number, the stored key, the uid and the app version
        // appended as query parameters.
        assertEquals("https://h5.alliance-app.example/activity/june?customerNo=C1001&ukey=" + XApplication.getInstance().getString("u_key")
                + "&uid=1001&version=1.0.0", page.getStringExtra("url"));
    }

    @Test
    public void aTapWhileTheMainScreenRunsOpensTheMessageOrTheList() {
        Mine.main("13800000001");
        // A fake task whose base activity is the main screen is what the push screen treats as the
        // app running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
        // Drains launches from opening main so the following checks see only the push's own.
        Mine.started();

        // An extra carrying an id opens the message detail for that id, and the push screen
        // finishes.
        assertTrue(tap("{\"body\":{\"title\":\"分润到账\"},\"extra\":{\"id\":\"501\"}}").isFinishing());
        Intent message = Mine.started();
        assertEquals(MessDetailActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("501", message.getStringExtra("id"));
        // An empty extra falls back to the notice list.
        tap("{\"body\":{\"title\":\"系统消息\"},\"extra\":{}}");
        assertEquals(NoticeListActivity.class.getName(), Mine.startedClass());
    }
}
