/*
 * Tests the settings screen for two stub users, one with a pay password and one without. A helper
 * signs the user in, opens settings and waits for the phone row, so every check runs after the
 * user request has answered. The tests cover the rows that open web pages or dial the service
 * line, the permission needed to call, logging out, and the super login that a long press on the
 * version row opens. That login signs in as another user by invite code and admin password, and it
 * is refused once the super flag is stored.
 */
package com.obradex.alliance.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.LoginActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.activity.SheZhiActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the user's rows, about and agreement pages, calling the service, logging out, the super login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Waits out requests still running so that none lands in a later test.
     */
    @After
    public void settle() {
        Mine.settle();
    }

    private static SheZhiActivity settings(String phone) {
        Mine.signedIn(phone);
        SheZhiActivity settings = Phone.open(new Intent(RuntimeEnvironment.getApplication(), SheZhiActivity.class));
        // The phone row fills only from the server reply, so waiting on it means the user request
        // is done.
        Phone.until(() -> ((TextView) settings.findViewById(R.id.phone)).getText().toString().equals(phone));
        return settings;
    }

    /** Holds the version row down for two seconds. */
    private static void longPressVersion(SheZhiActivity settings) {
        // Two seconds is long enough to count as a long press rather than a tap.
        Phone.press(settings.findViewById(R.id.version), 2000);
    }

    @Test
    public void theRowsShowTheUserTheyOpenThePagesAndCallTheService() {
        SheZhiActivity settings = settings("13800000001");
        // This user has a pay password, so the update row shows and the other row offers the
        // forgotten-password path.
        assertEquals("4000000001", text(settings, R.id.tv_service_phone));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_update_pay_password).getVisibility());
        assertEquals("忘记支付密码", text(settings, R.id.tv_pay_password));

        Mine.started();
        // About and the agreement open web screens with fixed titles and urls.
        Phone.tap(settings.getWindow().getDecorView(), R.id.about_agreement);
        Intent about = Mine.started();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        assertEquals("https://h5.alliance-app.example/about", about.getStringExtra("url"));
        Phone.tap(settings.getWindow().getDecorView(), R.id.xieyi);
        Intent agreement = Mine.started();
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("https://h5.alliance-app.example/agreement/register", agreement.getStringExtra("url"));

        Phone.tap(settings.getWindow().getDecorView(), R.id.tv_customer_service);
        // The call dialog is found by its cancel button id; its text shows the number it will
        // dial.
        Dialog call = Mine.showing(R.id.cancel);
        assertEquals("拨打：4000000001", ((TextView) call.findViewById(R.id.content)).getText().toString());
        // Without CALL_PHONE the ok button shows a permission toast and starts nothing.
        Phone.tap(call.getWindow().getDecorView(), R.id.ok);
        assertEquals("请在手机设置中，开启此应用拨打电话权限", Phone.toast());
        assertNull(Mine.started());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted the same button dials with ACTION_CALL and a tel uri.
        Phone.tap(call.getWindow().getDecorView(), R.id.ok);
        Intent dial = Mine.started();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4000000001", dial.getDataString());
    }

    @Test
    public void withoutAPayPasswordItOffersToSetOneAndLogoutEndsTheSession() {
        SheZhiActivity settings = settings("13800000002");
        assertEquals("4000000002", text(settings, R.id.tv_service_phone));
        // Without a pay password the update row is gone and the other row offers to set one.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_update_pay_password).getVisibility());
        assertEquals("设置支付密码", text(settings, R.id.tv_pay_password));

        // not among the super users: the long press opens nothing
        longPressVersion(settings);
        Phone.until(() -> !Phone.busy());
        Phone.quiet();
        // No login dialog appeared for a user outside the super list.
        assertNull(Mine.showing(R.id.pwd));
        // a hold is no tap: the row's own update check does not run
        assertNull(Phone.toast());
        Mine.started();
        // Logging out clears the stored key, opens login with the exit extra set to 1 and finishes
        // settings.
        Phone.tap(settings.getWindow().getDecorView(), R.id.exit_btn);
        assertNull(XApplication.getInstance().getString("u_key"));
        Intent login = Mine.started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("exit"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aSuperUserLogsInAsAnotherUserByInviteCodeAndAdminPassword() {
        SheZhiActivity settings = settings("13800000001");
        longPressVersion(settings);
        // For a super user the long press brings up the login dialog, found by its password field.
        Phone.until(() -> Mine.showing(R.id.pwd) != null);
        Dialog login = Mine.showing(R.id.pwd);
        View form = login.getWindow().getDecorView();
        // The form checks locally, invite code first and then the admin password, each with its
        // own toast, before any request is sent.
        Phone.tap(form, R.id.ok);
        assertEquals("请输入邀请码", Phone.toast());
        ((EditText) form.findViewById(R.id.user)).setText("C1002");
        Phone.tap(form, R.id.ok);
        assertEquals("请输入管理员密码", Phone.toast());
        ((EditText) form.findViewById(R.id.pwd)).setText("admin2023");
        Phone.tap(form, R.id.ok);
        // A wrong password comes back as a server error toast, and the dialog stays open for
        // another try.
        Phone.until(() -> "管理员密码错误".equals(Phone.toast()));
        assertTrue(login.isShowing());

        ((EditText) form.findViewById(R.id.pwd)).setText("admin2024");
        Phone.tap(form, R.id.ok);
        // The right password closes the dialog and restarts the main screen.
        Phone.until(() -> !login.isShowing());
        assertEquals(MainActivity.class.getName(), Mine.startedClass());
        // The cached login model now belongs to the invited user.
        assertEquals("C1002", XApplication.getInstance().get("loginModel", LoginModel.class).getCustomerNo());
        // The server resolves the new key to the other user's record, so the session was switched,
        // not only the cache.
        assertEquals("13800000002", Phone.server().userByKey(XApplication.getInstance().getString("u_key")).get("Phone").getAsString());
        assertTrue(settings.isFinishing());

        SheZhiActivity again = settings("13800000001");
        // With the super_login flag stored, the long press only tells the user they are already a
        // super user.
        XApplication.getInstance().put("super_login", "1");
        longPressVersion(again);
        assertEquals("已经是超级用户了", Phone.toast());
        assertNull(Mine.showing(R.id.pwd));
    }
}
