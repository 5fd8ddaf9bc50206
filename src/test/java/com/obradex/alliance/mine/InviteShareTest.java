/*
 * Drives the invitation screen and a web page's share message on a simulated device backed by a
 * stub server. Each test checks what the user sees, what reaches the clipboard and how the
 * server's point records and balance change. Helpers read the clipboard, decode the shown QR image
 * back to its text and choose the first entry of the share board, so assertions rest on visible
 * outcomes rather than internals. Every test signs in a fresh user first, and the after-hook waits
 * for pending requests so that a late reply cannot land in the next test.
 */
package com.obradex.alliance.mine;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.InvitationActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.widget.TitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The invite page (QR code, copy, share) and sharing a page's task for points. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest {

    /**
     * Runs after every test, failing ones included, because a request still in flight would
     * otherwise answer into the next test's fresh server.
     */
    @After
    public void settle() {
        Mine.settle();
    }

    private static String clipboard() {
        // Reads the first item of the primary clip; when nothing has been copied, getPrimaryClip
        // gives null and the call throws, so a missing copy fails the test.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Recovers the string the QR image encodes, so the test checks the link itself instead of
     * comparing pixels; the ImageView must hold a BitmapDrawable or the cast fails.
     */
    private static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel, width times height; a 300 by 300 code needs 90000 entries, filled row
        // by row with a stride equal to the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer reduces the luminance to black and white before QRCodeReader decodes it;
        // decode throws when no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static void grantStorage() {
        // The share path needs storage access; until this runs, tapping share gives a permission
        // toast and no board.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks WeChat on the share board now showing. */
    private static void shareToWeChat() {
        // The latest AlertDialog is taken to be the share board opened by the step just before.
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The label of the first entry is checked before the click, so a reordered board fails
        // here instead of sharing to another target.
        assertEquals("微信", board.getItems()[0].toString());
        board.clickOnItem(0);
        // Runs the queued main-looper work, such as the share callback and any request it starts.
        Phone.idle();
    }

    private static JsonObject user() {
        // Fetched again on each call, so point totals always reflect the server's current state.
        return Phone.server().user("13800000001");
    }

    @Test
    public void theInvitePageShowsTheQrCodeOfTheShareLinkCopiesTheCodeAndShares() throws Exception {
        Mine.signedIn("13800000001");
        InvitationActivity invite = Phone.open(new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class));
        assertEquals("C1001", ((TextView) invite.findViewById(R.id.tuijian_tv)).getText().toString());
        assertEquals("推荐人    王小明", ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("手机号    13800000001", ((TextView) invite.findViewById(R.id.shouji_tv)).getText().toString());
        // The QR code carries the registration link with the user's customer number and name as
        // query parameters.
        assertEquals("https://h5.alliance-app.example/invite/register?CustomerNo=C1001&Name=王小明", qrText(invite.findViewById(R.id.tv_fixed_qrcode)));

        // Tapping the code row copies the code and shows a confirmation dialog, which is found by
        // its button id.
        Phone.tap(invite, R.id.tuijian_tv);
        assertEquals("C1001", clipboard());
        assertEquals("邀请码复制成功", ((TextView) Mine.showing(R.id.button).findViewById(R.id.content)).getText().toString());

        TitleView title = invite.findViewById(R.id.title_view);
        // The title's right image starts the share; this first click, made before storage is
        // granted, shows only the permission toast.
        title.getmRightImg().performClick();
        assertEquals("请在手机设置中，开启此应用的读写权限", Phone.toast());
        grantStorage();
        title.getmRightImg().performClick();
        shareToWeChat();
        assertEquals("微信分享成功啦", Phone.toast());
        // Sharing from the invite page credits nothing, so the point record list stays empty,
        // unlike the task share in the next test.
        assertEquals(0, Phone.server().state.getAsJsonObject("mine").getAsJsonArray("pointRecords").size());
    }

    @Test
    public void aPagesShareWithATaskEarnsItsPointsOnceADay() {
        Mine.signedIn("13800000001");
        grantStorage();
        WebActivity web = WebBridgeTest.page("https://h5.alliance-app.example/task/home");
        // Baseline taken before sharing so later checks are relative: the first task share adds 10
        // and the image share adds 5, giving points + 15.
        int points = user().get("points").getAsInt();
        String share = "{\"action\":\"share\",\"data\":{\"url\":\"https://h5.alliance-app.example/invite/register?CustomerNo=C1001\","
                + "\"title\":\"邀您加入\",\"content\":\"人人都是代理\",\"describe\":\"邀请码C1001\",\"taskAlias\":\"shareInvite\"}}";
        WebBridgeTest.post(web, share);
        // The bridge copies the describe text to the clipboard before the share board shows.
        assertEquals("邀请码C1001", clipboard());
        shareToWeChat();
        // The credit request answers asynchronously, so the test waits for the success toast
        // instead of checking at once.
        Phone.until(() -> "成功".equals(Phone.toast()));
        // After a credited share the app calls the page's shareSuccess function.
        assertEquals("javascript:shareSuccess()", WebBridgeTest.ran(web.getWebView()));
        assertEquals(points + 10, user().get("points").getAsInt());
        JsonObject record = Phone.server().state.getAsJsonObject("mine").getAsJsonArray("pointRecords").get(0).getAsJsonObject();
        assertEquals("shareInvite", record.get("alias").getAsString());

        // The same alias again on the same day is refused with the already-done toast, and the
        // balance does not move, as the later points + 15 confirms.
        WebBridgeTest.post(web, share);
        shareToWeChat();
        Phone.until(() -> "今日该任务已完成".equals(Phone.toast()));
        // A different alias sent through shareImg still earns, bringing the total from points + 10
        // to points + 15.
        WebBridgeTest.post(web, "{\"action\":\"shareImg\",\"data\":{\"url\":\"https://static.alliance-app.example/p/1.png\",\"taskAlias\":\"shareArticle\"}}");
        shareToWeChat();
        Phone.until(() -> "成功".equals(Phone.toast()));
        assertEquals(points + 15, user().get("points").getAsInt());

        // Emptying the server's sessions voids the stored key, so the next credit request fails as
        // logged out.
        Phone.server().state.getAsJsonObject("sessions").entrySet().clear();
        WebBridgeTest.post(web, share.replace("shareInvite", "shareArticle"));
        shareToWeChat();
        Phone.until(() -> Mine.showing(R.id.button) != null);
        assertEquals("登录已失效，请重新登录", ((TextView) Mine.showing(R.id.button).findViewById(R.id.content)).getText().toString());
        // The refused request credits nothing, so the total stays at points + 15.
        assertEquals(points + 15, user().get("points").getAsInt());
    }
}
