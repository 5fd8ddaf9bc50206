/*
 * Logs in by typing into LoginActivity's fields against a freshly reset stub server. The success
 * test checks what the app keeps (customerNo, loginModel and the u_key session key), that the stub
 * holds the device under ANDROID_ID, and that a new login screen comes prefilled with the number.
 * The refusal test steps through empty fields, a wrong password and an unknown number, and checks
 * that none of them opens a screen or keeps a session key.
 */
package com.obradex.alliance.account;

import android.content.Intent;
import android.provider.Settings;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.LoginActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Login: the session key and user are kept, the device is registered for push, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void settle() {
        Phone.settle();
    }

    private static LoginActivity open() {
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void loginKeepsTheSessionRegistersTheDeviceAndOpensMain() {
        StubServer server = Phone.freshServer();
        // A fixed ANDROID_ID gives the device key to look up in the stub's devices map.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        LoginActivity login = open();
        Steps.type(login, R.id.login_name, "13800000001");
        Steps.type(login, R.id.login_password, "abc12345");
        // This gives the intent the login screen started after the tap.
        Intent main = Steps.tapForScreen(login, R.id.btn_login);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("C1001", XApplication.getInstance().getString("customerNo"));
        LoginModel user = XApplication.getInstance().get("loginModel", LoginModel.class);
        assertEquals("王小明", user.getCustomerName());
        // The stub's state is read while holding the server object's monitor.
        synchronized (server) {
            // The session key the app kept maps back, on the server, to the user who logged in.
            assertEquals("13800000001", server.userByKey(XApplication.getInstance().getString("u_key")).get("Phone").getAsString());
            // The device registration maps this ANDROID_ID to the customer number.
            assertEquals("C1001", server.state.getAsJsonObject("devices").get("a1b2c3d4e5f60718").getAsString());
        }
        // A fresh login screen comes up with the last login number already filled in.
        assertEquals("13800000001", Phone.text(open(), R.id.login_name));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        Phone.freshServer();
        LoginActivity login = open();
        // Taps start only once UrlConfig220 is stored, so the refusals below are checked on a
        // screen that has finished loading.
        Phone.until(() -> XApplication.getInstance().getString("UrlConfig220") != null);
        assertEquals("手机号码不能为空", Steps.tapForToast(login, R.id.btn_login));
        Steps.type(login, R.id.login_name, "13800000001");
        assertEquals("登录密码不能为空", Steps.tapForToast(login, R.id.btn_login));
        Steps.type(login, R.id.login_password, "abc1234");
        // A wrong password for a known number and a right password for an unknown number give the
        // same toast.
        assertEquals("手机号或密码错误", Steps.tapForToast(login, R.id.btn_login));
        Steps.type(login, R.id.login_name, "13800000009");
        Steps.type(login, R.id.login_password, "abc12345");
        assertEquals("手机号或密码错误", Steps.tapForToast(login, R.id.btn_login));
        // None of the refusals starts an activity or keeps a session key.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(XApplication.getInstance().getString("u_key"));
    }
}
