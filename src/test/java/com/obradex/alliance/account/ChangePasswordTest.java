/*
 * Opens UpdatePassActivity from the settings screen after signing in against a freshly reset stub
 * server. The tests type the old password and the new one twice, then check the toast, whether the
 * screen finishes and the password stored in the stub's user record. One test checks a success
 * that changes only the signed-in user's record; the other checks three refusals that leave the
 * stored password as it was.
 */
package com.obradex.alliance.account;

import android.content.Intent;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.SheZhiActivity;
import com.obradex.alliance.activity.UpdatePassActivity;
import com.obradex.alliance.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change the login password: settings > UpdatePassActivity with the old and twice the new password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Lets answers still under way arrive before the next test's freshServer reset, rather than
     * after it.
     */
    @After
    public void settle() {
        Phone.settle();
    }

    /**
     * Signs in with the seed password. The settings row's tap yields an intent, which Phone.open
     * then creates and resumes.
     */
    private static UpdatePassActivity open(String phone) {
        Phone.signIn(phone, "abc12345");
        SheZhiActivity settings = Phone.open(new Intent(RuntimeEnvironment.getApplication(), SheZhiActivity.class));
        return Phone.open(Steps.tapForScreen(settings, R.id.tv_prosswodr_manager));
    }

    /**
     * All three fields are overwritten on each call, so several attempts can run on the same
     * screen; the result is the toast shown after tapping the submit button.
     */
    private static String change(UpdatePassActivity screen, String old, String password, String again) {
        Steps.type(screen, R.id.old_password, old);
        Steps.type(screen, R.id.new_password, password);
        Steps.type(screen, R.id.re_password, again);
        return Steps.tapForToast(screen, R.id.bt);
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() {
        StubServer server = Phone.freshServer();
        UpdatePassActivity screen = open("13800000005");
        assertEquals("密码修改成功", change(screen, "abc12345", "xyz67890", "xyz67890"));
        assertTrue(screen.isFinishing());
        // The changed password is read back from the stub's record for this number.
        assertEquals("xyz67890", Steps.user(server, "13800000005").get("password").getAsString());
        // Another seeded user's record is unchanged, so the change touched only the signed-in
        // account.
        assertEquals("abc12345", Steps.user(server, "13800000001").get("password").getAsString());
        // signIn throws if the login is refused, so this line checks that the new password works.
        Phone.signIn("13800000005", "xyz67890");
    }

    @Test
    public void aWrongOldPasswordAMismatchOrAnEmptyFieldChangesNothing() {
        StubServer server = Phone.freshServer();
        UpdatePassActivity screen = open("13800000001");
        // Each attempt differs from a valid one in one field only: an empty repeat, a repeat that
        // differs, then a wrong old password.
        assertEquals("输入信息不全", change(screen, "abc12345", "xyz67890", ""));
        assertEquals("两次输入密码不一致", change(screen, "abc12345", "xyz67890", "xyz67891"));
        assertEquals("原密码错误", change(screen, "abc12346", "xyz67890", "xyz67890"));
        // No refusal closes the screen, and the stored password stays the seed one.
        assertFalse(screen.isFinishing());
        assertEquals("abc12345", Steps.user(server, "13800000001").get("password").getAsString());
    }
}
