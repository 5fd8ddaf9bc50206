/*
 * Covers what the web screen gives a page (session cookie, device info, mixed-content setting,
 * link handling) and how the page bridge named AppCtx answers each action posted to it. Helpers
 * open a web screen by url, reach the platform WebView's shadow behind the app's web view, post a
 * message as page script would and read the last url loaded, which also records the javascript
 * calls the app makes back into the page. Most tests sign in a known user and then check screens
 * started, callbacks run, dialogs shown or downloads queued. The last test checks that the home
 * tab's web view answers through the second bridge class in the same way.
 */
package com.obradex.alliance.mine;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AuthenticationORCIdCardActivity;
import com.obradex.alliance.activity.InvitationActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.activity.PayCouponActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.utils.view.JsToAndroid;
import com.obradex.alliance.utils.view.JsToAndroid2;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: what WebActivity hands the page, and what the app does for each AppCtx.postMessage a page sends. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * Waits for pending requests so none answers into the next test.
     */
    @After
    public void settle() {
        Mine.settle();
    }

    static WebActivity page(String url) {
        // Opens the web screen with only the url extra, the way other screens launch it.
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url));
    }

    static ShadowWebView engine(WebView view) {
        // getView gives the platform WebView inside the app's web view, whose shadow records
        // loads, reloads and registered interfaces.
        return shadowOf((android.webkit.WebView) view.getView());
    }

    /** The page script calling AppCtx.postMessage(json) on a web screen. */
    static void post(WebActivity web, String json) {
        ((JsToAndroid) engine(web.getWebView()).getJavascriptInterface("AppCtx")).postMessage(json);
        // Runs the work the message queued on the main looper, such as evaluating a callback or
        // starting a screen.
        Phone.idle();
    }

    static String ran(WebView view) {
        // Includes javascript: urls, so it also shows the last callback the app made into the
        // page.
        return engine(view).getLastLoadedUrl();
    }

    @Test
    public void thePageLoadsWithTheSessionCookieAndGetsTheDeviceInfoOnceLoaded() {
        Mine.signedIn("13800000001");
        String key = XApplication.getInstance().getString("u_key");
        WebActivity web = page("https://h5.alliance-app.example/college/help");
        assertEquals("https://h5.alliance-app.example/college/help", ran(web.getWebView()));
        // The app's own host gets the session key as a cookie before the page loads unchanged.
        assertEquals("ukey=" + key, CookieManager.getInstance().getCookie("https://h5.alliance-app.example/college/help"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getWebView().getSettings().getMixedContentMode());

        // Finishing the page load makes the app push the device info into the page.
        web.getWebView().getWebViewClient().onPageFinished(web.getWebView(), "https://h5.alliance-app.example/college/help");
        Phone.idle();
        String call = ran(web.getWebView());
        assertTrue(call, call.startsWith("javascript:appCallBack('device_info',{"));
        // Takes the JSON between the first comma and the closing bracket: in
        // appCallBack('device_info',{...}) the first comma follows the quoted tag, and dropping
        // the last character removes the ')'.
        JsonObject info = new JsonParser().parse(call.substring(call.indexOf(",") + 1, call.length() - 1)).getAsJsonObject();
        assertEquals("C1001", info.get("customerNo").getAsString());
        assertEquals("王小明", info.get("readName").getAsString());
        assertEquals(key, info.get("ukey").getAsString());
        // userInfo is itself a JSON string nested inside the object, so it is parsed a second
        // time.
        assertEquals("13800000001", new JsonParser().parse(info.get("userInfo").getAsString()).getAsJsonObject().get("Phone").getAsString());
    }

    @Test
    public void onlyTheAppsOwnPagesOpenInPlaceAndGetTheKeyAndTheUsersData() {
        Mine.signedIn("13800000001");
        WebActivity web = page("https://h5.alliance-app.example/college/help");
        WebView view = web.getWebView();
        // A link on the app's own host loads in place in the same view.
        view.getWebViewClient().shouldOverrideUrlLoading(view, "https://h5.alliance-app.example/hotel/list");
        assertEquals("https://h5.alliance-app.example/hotel/list", ran(view));
        Mine.started();
        view.getWebViewClient().shouldOverrideUrlLoading(view, "https://shop.example/deal");
        // A link to another host does not load in the view; it opens outside the app through
        // ACTION_VIEW.
        assertEquals("https://h5.alliance-app.example/hotel/list", ran(view));
        Intent browser = Mine.started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/deal", browser.getDataString());

        WebActivity other = page("https://shop.example/deal");
        // A foreign host gets no session cookie.
        assertNull(CookieManager.getInstance().getCookie("https://shop.example/deal"));
        other.getWebView().getWebViewClient().onPageFinished(other.getWebView(), "https://shop.example/deal");
        // A foreign page asking for the user gets no callback: the last loaded url is still the
        // page itself.
        post(other, "{\"action\":\"getMessage\",\"func\":\"onUser\",\"tag\":\"me\"}");
        assertEquals("https://shop.example/deal", ran(other.getWebView()));
    }

    @Test
    public void thePagesActionsOpenScreensAnswerThePageAndCloseIt() {
        Mine.signedIn("13800000001");
        WebActivity web = page("https://h5.alliance-app.example/task/home");
        Mine.started();
        // Each action is sent without its data; none starts a screen, and postMessage returns
        // normally, so incomplete messages are ignored.
        for (String action : new String[]{"pushView", "pointOrder", "share", "downloadVideo", "titleBar", "navBar"}) {
            post(web, "{\"action\":\"" + action + "\"}");
        }
        assertNull(Mine.started());
        post(web, "{\"action\":\"pushView\",\"data\":{\"url\":\"https://h5.alliance-app.example/news/7\"}}");
        Intent next = Mine.started();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.alliance-app.example/news/7", next.getStringExtra("url"));
        // The help search opens the college help page with its own bar type.
        post(web, "{\"action\":\"collegeProblemSearch\"}");
        next = Mine.started();
        assertEquals("https://h5.alliance-app.example/college/help", next.getStringExtra("url"));
        assertEquals("collegeHelpCenter", next.getStringExtra("barType"));
        // Product id and count pass through to the payment screen as extras.
        post(web, "{\"action\":\"pointOrder\",\"data\":{\"productId\":\"7\",\"count\":\"2\"}}");
        next = Mine.started();
        assertEquals(PayCouponActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("id"));
        assertEquals("2", next.getStringExtra("count"));
        post(web, "{\"action\":\"authentication\"}");
        assertEquals(AuthenticationORCIdCardActivity.class.getName(), Mine.startedClass());
        post(web, "{\"action\":\"invite\"}");
        assertEquals(InvitationActivity.class.getName(), Mine.startedClass());

        // getMessage calls the function the page names with its tag and the user's data, including
        // name and ID number.
        post(web, "{\"action\":\"getMessage\",\"func\":\"onUser\",\"tag\":\"me\"}");
        String call = ran(web.getWebView());
        assertTrue(call, call.startsWith("javascript:onUser('me',{"));
        JsonObject user = new JsonParser().parse(call.substring(call.indexOf(",") + 1, call.length() - 1)).getAsJsonObject();
        assertEquals("王小明", user.get("name").getAsString());
        assertEquals("110101199001011234", user.get("idCardNo").getAsString());

        // reload reloads the view exactly once and sets isReload on the screen.
        post(web, "{\"action\":\"reload\"}");
        assertEquals(1, engine(web.getWebView()).getReloadInvocations());
        assertTrue(web.isReload);
        // loginOut shows the text the page supplies in the relogin dialog.
        post(web, "{\"action\":\"loginOut\",\"data\":{\"responseInfo\":\"账号已在别处登录\"}}");
        assertEquals("账号已在别处登录", ((TextView) Mine.showing(R.id.button).findViewById(R.id.content)).getText().toString());
        // closeWindow and AppBack both finish the web screen.
        post(web, "{\"action\":\"closeWindow\"}");
        assertTrue(web.isFinishing());
        WebActivity other = page("https://h5.alliance-app.example/task/home");
        post(other, "{\"action\":\"AppBack\"}");
        assertTrue(other.isFinishing());
    }

    @Test
    public void titleAndNavBarsDressTheTitleAndTheirButtonsCallThePage() {
        Mine.signedIn("13800000001");
        WebActivity web = page("https://h5.alliance-app.example/report/all");
        // Colours arrive as six hex digits with no alpha and are shown opaque, so 3366FF becomes
        // 0xFF3366FF.
        post(web, "{\"action\":\"titleBar\",\"data\":{\"bgColor\":\"3366FF\",\"titleColor\":\"FFFFFF\"}}");
        assertEquals(0xFF3366FF, ((ColorDrawable) web.getTitleLinear().getBackground()).getColor());
        assertEquals(0xFFFFFFFF, web.getTextTitle().getCurrentTextColor());

        // The right item fills the right text, and the two center items fill the left and right
        // tabs; each click calls the item's fun with its tag.
        post(web, "{\"action\":\"navBar\",\"data\":{\"right\":[{\"title\":\"筛选\",\"tag\":\"f\",\"data\":{\"fun\":\"onFilter\"}}],"
                + "\"center\":[{\"title\":\"本月\",\"tag\":\"m\",\"data\":{\"fun\":\"onTab\"}},{\"title\":\"上月\",\"tag\":\"l\",\"data\":{\"fun\":\"onTab\"}}]}}");
        assertEquals("筛选", web.getRightText().getText().toString());
        web.getRightText().performClick();
        Phone.idle();
        assertEquals("javascript:onFilter('f')", ran(web.getWebView()));
        assertEquals("本月", web.getLeft_tv().getText().toString());
        assertEquals("上月", web.getRight_tv().getText().toString());
        web.getRight_tv().performClick();
        Phone.idle();
        assertEquals("javascript:onTab('l')", ran(web.getWebView()));
    }

    @Test
    public void thePageDownloadsAVideoAndPreviewsImages() {
        Mine.signedIn("13800000001");
        WebActivity web = page("https://h5.alliance-app.example/college/help");
        // An empty url is refused with a toast, and nothing is queued, which the count of one
        // below confirms.
        post(web, "{\"action\":\"downloadVideo\",\"data\":{\"url\":\"\"}}");
        assertEquals("下载地址为空", Phone.toast());
        post(web, "{\"action\":\"downloadVideo\",\"data\":{\"url\":\"https://static.alliance-app.example/video/intro.mp4\"}}");
        DownloadManager downloads = (DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertEquals(1, queued.getCount());
        queued.moveToFirst();
        // The download is queued through DownloadManager for the given url.
        assertEquals("https://static.alliance-app.example/video/intro.mp4", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        // The file lands in the app's external downloads folder, named after the last segment of
        // the url.
        assertEquals(Uri.fromFile(new File(web.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "intro.mp4")).toString(),
                queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));

        post(web, "{\"action\":\"imagePreview\",\"data\":{\"images\":[{\"url\":\"https://static.alliance-app.example/p/1.png\",\"desc\":\"海报一\"},"
                + "{\"url\":\"https://static.alliance-app.example/p/2.png\",\"desc\":\"海报二\"}]}}");
        Dialog preview = ShadowDialog.getLatestDialog();
        // The preview's content root holds a ViewPager first and a caption view second.
        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());
        // The pager has one page per image, and the caption shows position over total, then a
        // newline and the first image's desc.
        assertEquals("1/2\n海报一", ((TextView) root.getChildAt(1)).getText().toString());
    }

    @Test
    public void theHomeTabsPageIsServedByTheSecondBridge() {
        MainActivity main = Mine.main("13800000001");
        WebView home = main.findViewById(R.id.webView);
        // The home tab registers JsToAndroid2 under the same AppCtx name the web screen uses.
        JsToAndroid2 bridge = (JsToAndroid2) engine(home).getJavascriptInterface("AppCtx");
        Mine.started();
        bridge.postMessage("{\"action\":\"getMessage\",\"func\":\"onUser\",\"tag\":\"home\"}");
        Phone.idle();
        // The user data sent to the home page includes the phone field.
        assertTrue(ran(home), ran(home).startsWith("javascript:onUser('home',{") && ran(home).contains("\"phone\":\"13800000001\""));
        bridge.postMessage("{\"action\":\"pushView\",\"data\":{\"url\":\"https://h5.alliance-app.example/task/detail\"}}");
        Phone.idle();
        assertEquals("https://h5.alliance-app.example/task/detail", Mine.started().getStringExtra("url"));
        // As on the web screen, actions without data open nothing.
        for (String action : new String[]{"pushView", "pointOrder", "share", "downloadVideo"}) {
            bridge.postMessage("{\"action\":\"" + action + "\"}");
        }
        Phone.idle();
        assertNull(Mine.started());
        bridge.postMessage("{\"action\":\"downloadVideo\",\"data\":{\"url\":\"https://static.alliance-app.example/video/task.mp4\"}}");
        Phone.idle();
        Cursor queued = ((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        queued.moveToFirst();
        // The home bridge also names the download after the url's last segment.
        assertEquals(Uri.fromFile(new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "task.mp4")).toString(),
                queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));

        // The home view keeps the same mixed-content rule and external link handling as the web
        // screen.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, home.getSettings().getMixedContentMode());
        String page = ran(home);
        home.getWebViewClient().shouldOverrideUrlLoading(home, "https://shop.example/deal");
        assertEquals(page, ran(home));
        assertEquals("https://shop.example/deal", Mine.started().getDataString());
        // Reloads are counted from the current total because the home view may already have
        // reloaded.
        int reloads = engine(home).getReloadInvocations();
        bridge.postMessage("{\"action\":\"reload\"}");
        Phone.idle();
        assertEquals(reloads + 1, engine(home).getReloadInvocations());
    }
}
