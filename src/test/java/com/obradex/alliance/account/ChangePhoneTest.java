/*
 * Runs the two-step phone change. UpdatePhoneOldActivity shows the signed-in number, which cannot
 * be edited, and takes the SMS code sent to it; UpdatePhoneNewActivity then takes the new number
 * and its code. Codes come from the stub server through Steps.smsCode under one SMS type for both
 * steps. The tests check that the account record moves to the new number and the app returns to
 * login, and that a wrong old code or a number already in use leaves both records unchanged.
 */
package com.obradex.alliance.account;

import android.content.Intent;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.LoginActivity;
import com.obradex.alliance.activity.SheZhiActivity;
import com.obradex.alliance.activity.UpdatePhoneNewActivity;
import com.obradex.alliance.activity.UpdatePhoneOldActivity;
import com.obradex.alliance.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Change the phone number: an SMS code to the old number, then one to the new number; then log in anew. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    @After
    public void settle() {
        Phone.settle();
    }

    /**
     * The same SMS type is used for the old number's code and the new number's code.
     */
    private static final String TYPE = "sms_qpos_upphone";

    /** Settings > change phone; the old number's code is typed and confirmed; gives the new number's screen. */
    private static UpdatePhoneNewActivity newNumberScreen(StubServer server, String oldCode) {
        Phone.signIn("13800000001", "abc12345");
        SheZhiActivity settings = Phone.open(new Intent(RuntimeEnvironment.getApplication(), SheZhiActivity.class));
        UpdatePhoneOldActivity old = Phone.open(Steps.tapForScreen(settings, R.id.tv_phone_manager));
        assertEquals("13800000001", Phone.text(old, R.id.tv_phone_no));
        // The old number is only shown here; the field is disabled.
        assertFalse(old.findViewById(R.id.tv_phone_no).isEnabled());
        // A code is requested even when oldCode overrides it, so the wrong-code case differs only
        // in the code typed.
        String code = Steps.smsCode(server, old, TYPE, "13800000001");
        Steps.type(old, R.id.tv_verify_code, oldCode == null ? code : oldCode);
        // A wrong old code still reaches the new-number screen; the refusal shows only at the
        // final confirm.
        return Phone.open(Steps.tapForScreen(old, R.id.btn_confirm));
    }

    private static String confirm(StubServer server, UpdatePhoneNewActivity screen, String phone) {
        Steps.type(screen, R.id.tv_phone_no, phone);
        Steps.type(screen, R.id.tv_verify_code, Steps.smsCode(server, screen, TYPE, phone));
        return Steps.tapForToast(screen, R.id.btn_confirm);
    }

    @Test
    public void theAccountMovesToTheNewNumberWhichLogsIn() {
        StubServer server = Phone.freshServer();
        UpdatePhoneNewActivity screen = newNumberScreen(server, null);
        assertEquals("修改成功", confirm(server, screen, "13900000006"));
        // After a successful change, the app sends the user to LoginActivity.
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The record leaves the old number and keeps its customer number under the new one.
        assertNull(Steps.user(server, "13800000001"));
        assertEquals("C1001", Steps.user(server, "13900000006").get("CustomerNo").getAsString());
        // The password is unchanged, so the seed password logs in with the new number.
        Phone.signIn("13900000006", "abc12345");
    }

    @Test
    public void aWrongOldCodeOrATakenNumberIsRefused() {
        StubServer server = Phone.freshServer();
        // A made-up code replaces the one sent to the old number.
        UpdatePhoneNewActivity screen = newNumberScreen(server, "999999x");
        assertEquals("短信验证码错误", confirm(server, screen, "13900000006"));
        // A second pass signs in again and uses the correct old code, then asks for the number of
        // another seeded user.
        assertEquals("该手机号已注册", confirm(server, newNumberScreen(server, null), "13800000005"));
        // After both refusals, both records are unchanged.
        assertNotNull(Steps.user(server, "13800000001"));
        assertEquals("13800000005", Steps.user(server, "13800000005").get("Phone").getAsString());
    }
}
