/*
 * Exercises the mine tab of the main screen and the personal page reached from it, against a stub
 * server. Each test signs in a known user, opens the tab with its bottom button and waits for the
 * server's user data to render before acting on it. Started screens are read by draining the
 * recorded intents, so each check sees only what the last tap opened. Some steps change server
 * state, such as refusing the config route, clearing sessions or raising a grade, to drive error
 * and refresh paths.
 */
package com.obradex.alliance.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AddressMangerActivity;
import com.obradex.alliance.activity.AuthenticationORCIdCardActivity;
import com.obradex.alliance.activity.BankCardManagerActivity;
import com.obradex.alliance.activity.LoginActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.activity.MyActivity;
import com.obradex.alliance.activity.OrderActivity;
import com.obradex.alliance.activity.SheZhiActivity;
import com.obradex.alliance.activity.ShouQuanActivity;
import com.obradex.alliance.activity.TiXianRecordActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: the user from the server, its menu, the certificate, and my page (nickname, avatar). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Waits for running requests to finish so that no reply reaches a later test.
     */
    @After
    public void settle() {
        Mine.settle();
    }

    /**
     * Taps the fifth button, then looks up the tab's fragment by a tag equal to that button's id
     * as text and returns its root view; a fragment tagged otherwise gives null here and the test
     * fails.
     */
    private static View mineTab(MainActivity main) {
        Phone.tap(main, R.id.rbFive);
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rbFive)).getView();
    }

    @Test
    public void theTabShowsTheUserAndItsMenuOpensEachScreen() {
        MainActivity main = Mine.main("13800000001");
        View tab = mineTab(main);
        // The user fields fill only after the server answers, so the test waits for the name
        // before reading the rest.
        Phone.until(() -> text(tab, R.id.tv_name_show).equals("王小明"));
        assertEquals("小明", text(tab, R.id.header_text));
        assertEquals("LV.1", text(tab, R.id.tv_zhiwu_show));
        assertEquals("邀请码：C1001", text(tab, R.id.tv_yaoqingma_show));

        // rows and screens are parallel arrays: row i must open screen i, so both need the same
        // length and order.
        int[] rows = {R.id.header, R.id.tv_settle_order, R.id.tv_fee_info, R.id.tv_settle_manager, R.id.tv_agreement, R.id.settings, R.id.zhibo_tv};
        Class<?>[] screens = {MyActivity.class, OrderActivity.class, ShouQuanActivity.class, BankCardManagerActivity.class,
                AddressMangerActivity.class, SheZhiActivity.class, TiXianRecordActivity.class};
        // Drains earlier launches so the first pass of the loop reads only its own tap.
        Mine.started();
        for (int i = 0; i < rows.length; i++) {
            Phone.tap(tab, rows[i]);
            assertEquals(screens[i].getName(), Mine.startedClass());
        }
        // Customer service opens a web screen whose url carries the user's real name and code,
        // plus a webType extra.
        Phone.tap(tab, R.id.kefu);
        Intent service = Mine.started();
        assertEquals(WebActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("https://h5.alliance-app.example/service?channel=app&realname=王小明&remark=C1001", service.getStringExtra("url"));
        assertEquals("service", service.getStringExtra("webType"));

        // the tab asks the server again each time it comes back
        Phone.server().user("13800000001").addProperty("Grade", "3");
        // Leaving the tab and coming back makes it ask the server again, so the grade raised to 3
        // turns LV.1 into LV.3.
        Phone.tap(main, R.id.rbOne);
        mineTab(main);
        Phone.until(() -> text(tab, R.id.tv_zhiwu_show).equals("LV.3"));
    }

    @Test
    public void serviceWaitsForTheConfigBankCardsForTheRealNameCheckAndAnEndedSessionAsksToLogInAgain() {
        MainActivity main = Mine.main("13800000002");
        // Dropping the stored config forces the service tap to fetch the config from the server.
        XApplication.getInstance().put("UrlConfig220", null);
        View tab = mineTab(main);
        Phone.until(() -> text(tab, R.id.tv_name_show).equals("李小红"));
        Mine.started();
        // without a stored config and the config refused, the service stays closed and the wait ends
        StubServer server = Phone.server();
        // The config route now throws a refusal, whose message is expected as the toast.
        server.openRoute("/common/config", req -> {
            throw new StubServer.Refusal("系统繁忙");
        });
        // The finally block puts back a route that answers with the stored config even if the wait
        // fails, so later steps and tests still get a config.
        try {
            Phone.tap(tab, R.id.kefu);
            Phone.until(() -> "系统繁忙".equals(Phone.toast()));
        } finally {
            server.openRoute("/common/config", req -> server.state.get("config"));
        }
        // After the refusal the busy indicator is gone and no screen was started.
        assertFalse(Phone.busy());
        assertNull(Mine.started());
        // without a stored config the service page waits for the config
        Phone.tap(tab, R.id.kefu);
        Phone.until(() -> !Phone.busy());
        assertEquals("https://h5.alliance-app.example/service?channel=app&realname=李小红&remark=C1002", Mine.started().getStringExtra("url"));

        // This user has not passed the real-name check, so the bank card row shows a dialog
        // instead of opening; its ok button leads to the ID card check.
        Phone.tap(tab, R.id.tv_settle_manager);
        Dialog check = ShadowDialog.getLatestDialog();
        assertNull(Mine.started());
        Phone.tap(check.getWindow().getDecorView(), R.id.ok);
        assertEquals(AuthenticationORCIdCardActivity.class.getName(), Mine.startedClass());

        // Clearing sessions makes the tab's next user request fail as logged out; the dialog's
        // button then opens the login screen.
        Phone.server().state.getAsJsonObject("sessions").entrySet().clear();
        Phone.tap(main, R.id.rbOne);
        mineTab(main);
        Phone.until(() -> Mine.showing(R.id.button) != null);
        Dialog again = Mine.showing(R.id.button);
        assertEquals("登录已失效，请重新登录", ((TextView) again.findViewById(R.id.content)).getText().toString());
        again.findViewById(R.id.button).performClick();
        assertEquals(LoginActivity.class.getName(), Mine.startedClass());
    }

    @Test
    public void theCertificateIsMadeOutToTheUser() {
        MainActivity main = Mine.main("13800000001");
        Phone.tap(mineTab(main), R.id.tv_fee_info);
        // The certificate screen that the fee row opened from the main screen.
        Activity certificate = Phone.next(main);
        assertEquals("授权编号：C1001", text(certificate.getWindow().getDecorView(), R.id.shouqian_No));
        String holder = text(certificate.getWindow().getDecorView(), R.id.tv1);
        // The holder text is checked loosely, only for the name followed by the verb and for the
        // trailing code, so the wording between may change.
        assertTrue(holder, holder.contains("王小明符合") && holder.endsWith("授权推荐码：C1001"));
        // The start date is shown as year-month-day after its label.
        assertEquals("授权起始日期：2023-03-15", text(certificate.getWindow().getDecorView(), R.id.date_tv));
    }

    @Test
    public void myPageSavesTheNicknameAndUploadsThePickedAvatar() throws Exception {
        Mine.signedIn("13800000001");
        MyActivity my = Phone.open(new Intent(RuntimeEnvironment.getApplication(), MyActivity.class));
        View page = my.getWindow().getDecorView();
        assertEquals("姓名：王小明", text(page, R.id.my_name));
        assertEquals("推荐人：张总 13900000000", text(page, R.id.my_refree));

        ((EditText) my.findViewById(R.id.my_nick)).setText("  ");
        Phone.tap(page, R.id.my_save);
        assertEquals("请输入昵称", Phone.toast());
        ((EditText) my.findViewById(R.id.my_nick)).setText("小明哥");
        Phone.tap(page, R.id.my_save);
        Phone.until(() -> "保存成功".equals(Phone.toast()));
        // Saving updates both the server's record and the login model cached in the application.
        assertEquals("小明哥", Phone.server().user("13800000001").get("CustomerName").getAsString());
        assertEquals("小明哥", XApplication.getInstance().get("loginModel", LoginModel.class).getCustomerName());

        // Tapping the avatar asks for a picture through ACTION_PICK.
        Phone.tap(page, R.id.my_header);
        Intent pick = Mine.started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 8 by 8 solid red JPEG whose exact bytes the server must end up storing.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] picture = jpeg.toByteArray();
        File file = new File(my.getFilesDir(), "picked.jpg");
        Files.write(file.toPath(), picture);
        // Hands the file back as the pick result, the way a gallery would reply.
        shadowOf(my).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Phone.until(() -> "头像已更新".equals(Phone.toast()));
        JsonObject avatars = Phone.server().state.getAsJsonObject("mine").getAsJsonObject("avatars");
        // The server keeps avatars base64 encoded, keyed by customer number; the decoded bytes
        // must equal the written file, so the upload sends the file unchanged.
        assertArrayEquals(picture, Base64.getDecoder().decode(avatars.get("C1001").getAsString()));
        // the page shows it, fetched from the avatar address
        ImageView header = my.findViewById(R.id.my_header);
        // The page then loads the new avatar; JPEG is lossy, so the check only needs a strongly
        // red first pixel, red above 200, not exact colours.
        Phone.until(() -> header.getDrawable() instanceof BitmapDrawable
                && Color.red(((BitmapDrawable) header.getDrawable()).getBitmap().getPixel(0, 0)) > 200);
    }
}
