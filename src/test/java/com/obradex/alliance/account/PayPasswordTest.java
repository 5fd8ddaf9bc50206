/*
 * Drives the pay-password screens end to end under Robolectric against a stub server. It covers
 * setting a first one after an SMS check, and changing one after the old one is checked. Each test
 * signs in, opens settings and waits for the pay-password row label, which shows whether the user
 * already has one. It then walks the chain of screens and keys digits on each six-cell keyboard.
 * Each confirm screen is opened from the intent its caller started. Its result is handed back by
 * hand, and the stub server's user record and the cached login model are checked at the end.
 */
package com.obradex.alliance.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.PayPasswordActivity;
import com.obradex.alliance.activity.PayPasswordConfirmActivity;
import com.obradex.alliance.activity.PayPasswordOldActivity;
import com.obradex.alliance.activity.SheZhiActivity;
import com.obradex.alliance.activity.UpdatePhoneOldActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.widget.SfPayPassWordView;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.dialog.CommonDialog;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set the pay password with an SMS code, or change it after the old one; each entered twice. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @After
    public void settle() {
        // Runs after every test, so state left by one test's screens is cleared by Phone.settle
        // before the next test starts.
        Phone.settle();
    }

    /**
     * Signs in with the fixed login password and opens settings. It returns only once the
     * pay-password row shows the expected label, which tells that the user's data has loaded.
     */
    private static SheZhiActivity settings(String phone, String payPasswordRow) {
        Phone.signIn(phone, "abc12345");
        SheZhiActivity settings = Phone.open(new Intent(RuntimeEnvironment.getApplication(), SheZhiActivity.class));
        // The label tells the two cases apart: a user without a pay password sees the set label,
        // and one who has it sees the forget label.
        Phone.until(() -> payPasswordRow.equals(Phone.text(settings, R.id.tv_pay_password)));
        return settings;
    }

    /**
     * Keys the digits on the screen's own pay-password box, so the same helper serves the first,
     * confirm and old-password screens.
     */
    private static void keys(Activity screen, String digits) {
        Steps.keys((SfPayPassWordView) screen.findViewById(R.id.passWordView), digits);
    }

    /** Opens the screen `from` started for a result, lets `act` run on it, and hands its result back. */
    private static <T extends Activity> T forResult(Activity from, Consumer<T> act) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen.
        Intent started = shadowOf(from).getNextStartedActivity();
        // The screen is built on its own from the intent, so nothing links it back to `from` until
        // its result is handed over below.
        T screen = Phone.open(started);
        act.accept(screen);
        // The screen must have finished before its result is read; if `act` left it open, the test
        // fails here instead of relaying an unset result.
        assertTrue(screen.isFinishing());
        // Hands the result code and data to `from` as its onActivityResult, using the same intent
        // so the request matches.
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets work posted by onActivityResult, such as a toast or finish, run before the caller
        // asserts.
        Phone.idle();
        return screen;
    }

    private static String title(Activity screen) {
        // Reads the text shown by the TitleView's inner title view, which the first screen sets to
        // tell the set and change flows apart.
        return ((TitleView) screen.findViewById(R.id.titleView)).getmTitleView().getText().toString();
    }

    private static String payPassword(StubServer server, String phone) {
        // Gives null when the stored user has no payPassword field. Each Steps.user call takes a
        // fresh deep copy under the server lock.
        return Steps.user(server, phone).has("payPassword") ? Steps.user(server, phone).get("payPassword").getAsString() : null;
    }

    @Test
    public void aUserWithoutOneSetsItWithAnSmsCodeAndAMismatchedSecondEntryIsRefused() {
        StubServer server = Phone.freshServer();
        // This user has no pay password, so settings offers to set one and hides the change row,
        // as the next assertion checks.
        SheZhiActivity settings = settings("13800000005", "设置支付密码");
        assertEquals(View.GONE, settings.findViewById(R.id.tv_update_pay_password).getVisibility());
        settings.findViewById(R.id.tv_pay_password).performClick();
        UpdatePhoneOldActivity check = Phone.open(shadowOf(settings).getNextStartedActivity());
        assertEquals("安全验证", Phone.text(check, R.id.text_title));
        // smsCode types the shown captcha, asks for the code and reads it from the stub's SMS
        // store, which is keyed by type and phone.
        Steps.type(check, R.id.tv_verify_code, Steps.smsCode(server, check, "sms_qpos_pay_password", "13800000005"));
        // The intent is kept so the first screen's result can later be relayed back to the check
        // screen.
        Intent toFirst = Steps.tapForScreen(check, R.id.btn_confirm);
        PayPasswordActivity first = Phone.open(toFirst);
        assertEquals("设置支付密码", title(first));
        // the six-cell box shows its outline, to see and to tap
        View box = first.findViewById(R.id.passWordView);
        // The box's top-left corner in window coordinates, where the whole decor view is drawn
        // below.
        int[] at = new int[2];
        box.getLocationInWindow(at);
        View window = first.getWindow().getDecorView();
        Bitmap shown = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shown));
        // Samples the middle of the box's top edge. Any colour but white means its outline was
        // drawn.
        assertNotEquals(Color.WHITE, shown.getPixel(at[0] + box.getWidth() / 2, at[1]));
        keys(first, "246801");
        // The confirm entry differs from the first only in its last digit, so the two are refused
        // as a mismatch and the first screen stays open.
        forResult(first, (PayPasswordConfirmActivity again) -> keys(again, "246802"));
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());

        // After a mismatch the first screen is still open, so the same digits are keyed on it
        // again, which starts a new confirm screen.
        keys(first, "246801");
        forResult(first, (PayPasswordConfirmActivity again) -> {
            keys(again, "246801");
            // The matching confirm entry is only sent when commit is tapped; the success toast
            // appears before the confirm screen finishes.
            Steps.tapForToast(again, R.id.commit);
            assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        });
        assertTrue(first.isFinishing());
        // Relays the first screen's result to the check screen so that it finishes too, closing
        // the whole chain.
        shadowOf(check).receiveResult(toFirst, shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());
        assertTrue(check.isFinishing());
        // The stub stores the new password. The set flag is updated both on the server and in the
        // app's cached login model.
        assertEquals("246801", payPassword(server, "13800000005"));
        assertEquals("1", Steps.user(server, "13800000005").get("isSetPaymentPassword").getAsString());
        assertEquals("1", XApplication.getInstance().get("loginModel", LoginModel.class).getIsSetPaymentPassword());
    }

    @Test
    public void theOldOneIsCheckedBeforeItIsChanged() {
        StubServer server = Phone.freshServer();
        // This user already has a pay password, so the row reads forget and the change row is
        // shown.
        SheZhiActivity settings = settings("13800000001", "忘记支付密码");
        PayPasswordOldActivity old = Phone.open(Steps.tapForScreen(settings, R.id.tv_update_pay_password));
        // A wrong old password; the next entry, differing only in its last digit, is the one the
        // stub accepts.
        keys(old, "135791");
        // The check is asynchronous, so the test waits until the refusal dialog is the latest one
        // shown.
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("支付密码错误", ((TextView) refused.findViewById(R.id.content)).getText().toString());
        refused.findViewById(R.id.ok).performClick();
        // Dismissing the refusal leaves the old-password screen open for another try.
        assertFalse(old.isFinishing());

        keys(old, "135790");
        // A correct old password finishes this screen and starts the first entry screen, read just
        // below.
        Phone.until(old::isFinishing);
        PayPasswordActivity first = Phone.open(shadowOf(old).getNextStartedActivity());
        assertEquals("修改支付密码", title(first));
        keys(first, "975310");
        forResult(first, (PayPasswordConfirmActivity again) -> {
            keys(again, "975310");
            Steps.tapForToast(again, R.id.commit);
        });
        // The confirm result closes the first screen, and the server now holds the new six digits.
        assertTrue(first.isFinishing());
        assertEquals("975310", payPassword(server, "13800000001"));
    }
}
