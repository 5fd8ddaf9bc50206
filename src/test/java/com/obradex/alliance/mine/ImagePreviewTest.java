/*
 * Opens ImageActivity with a two-image payload that Gson parses from JSON, changing only the
 * "save" flag between the two openings. page moves the pager to an index and returns that page's
 * fragment view, whose caption and download button the test reads. A download click is checked
 * through the DownloadManager's queue: one request for the image URL, written to the app's
 * external Downloads directory.
 */
package com.obradex.alliance.mine;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.ImageActivity;
import com.obradex.alliance.model.WebPostMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;

/** The image pages: each image handed over with its caption, and saving one when the pages allow it. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    @After
    public void settle() {
        Phone.settle();
    }

    private static ImageActivity open(boolean save) {
        // Captions and URLs sit in the "images" array in order, so index 1 is the second poster.
        WebPostMessage.DataBeanX been = new Gson().fromJson("{\"save\":" + save + ",\"images\":["
                + "{\"url\":\"https://static.alliance-app.example/p/1.png\",\"desc\":\"海报一\"},"
                + "{\"url\":\"https://static.alliance-app.example/p/2.png\",\"desc\":\"海报二\"}]}", WebPostMessage.DataBeanX.class);
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("been", been));
    }

    private static View page(ImageActivity images, int index) {
        ViewPager pager = images.findViewById(R.id.viewPager);
        // Selecting the page and idling lets its fragment be created and attached before its view
        // is read.
        pager.setCurrentItem(index);
        Phone.idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    @Test
    public void eachImageShowsWithItsCaptionAndOneIsSavedWhenAsked() {
        ImageActivity images = open(true);
        assertEquals(2, ((ViewPager) images.findViewById(R.id.viewPager)).getAdapter().getCount());
        View second = page(images, 1);
        assertEquals("海报二", ((TextView) second.findViewById(R.id.text)).getText().toString());
        second.findViewById(R.id.down_load).performClick();
        assertEquals("开始下载", Phone.toast());
        // Robolectric's DownloadManager keeps enqueued requests, so a query with no filter returns
        // the one just made.
        Cursor queued = ((DownloadManager) images.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertEquals(1, queued.getCount());
        queued.moveToFirst();
        assertEquals("https://static.alliance-app.example/p/2.png", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        // The local file takes the URL's last path segment: ".../p/2.png" is saved as "2.png" in
        // the Downloads folder of the app's external files.
        assertEquals(Uri.fromFile(new File(images.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "2.png")).toString(),
                queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));

        // With "save" false, the first page's download button is GONE.
        assertEquals(View.GONE, page(open(false), 0).findViewById(R.id.down_load).getVisibility());
    }
}
