/*
 * Drives ForgetPasswordActivity in both of its modes, registering a new account and resetting a
 * login password, against a stub server. Each flow opens login, taps a link to reach the form, and
 * fills it in. The captcha and SMS code are read from the stub through Steps. The tests check that
 * invalid input is refused one field at a time and that the stub's user record changes only on
 * success. Both successful flows end back on login, and they check that logging in with the new
 * password starts MainActivity.
 */
package com.obradex.alliance.account;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.ForgetPasswordActivity;
import com.obradex.alliance.activity.LoginActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.widget.TitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Register and reset the login password on ForgetPasswordActivity: image captcha, SMS code, then login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @After
    public void settle() {
        // Clears what the previous test left so each test starts from the same app state.
        Phone.settle();
    }

    /**
     * The same form is reached through either link; which link is tapped decides whether it
     * registers or resets.
     */
    private static ForgetPasswordActivity fromLogin(int link) {
        LoginActivity login = Phone.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        return Phone.open(Steps.tapForScreen(login, link));
    }

    /**
     * Types only the password; the phone field must already be filled, either by the screen that
     * opened login or by the test.
     */
    private static Intent logIn(LoginActivity login, String password) {
        Steps.type(login, R.id.login_password, password);
        return Steps.tapForScreen(login, R.id.btn_login);
    }

    @Test
    public void aNewAccountIsRegisteredWithCaptchaAndSmsCodeAndLogsIn() {
        StubServer server = Phone.freshServer();
        ForgetPasswordActivity register = fromLogin(R.id.btn_regiester);
        Steps.type(register, R.id.login_name, "13900000009");
        // Reads the SMS code for the register type, after typing the captcha that smsCode also
        // reads from the stub.
        String code = Steps.smsCode(server, register, "sms_qpos_register", "13900000009");
        Steps.type(register, R.id.tv_verify_code, code);
        Steps.type(register, R.id.login_passwd, "pass9999");
        // Tapping the eye toggles the password field to a visible text type, which the next
        // assertion checks.
        Phone.tap(register, R.id.isvisiable_pw);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) register.findViewById(R.id.login_passwd)).getInputType());
        Steps.type(register, R.id.nicheng, "小林");
        // An invite code that the stub resolves to an existing user. That user's phone is stored
        // as the new account's Refree.
        Steps.type(register, R.id.login_referee, "INV1001");
        Intent back = Steps.tapForScreen(register, R.id.btn_confirm);

        JsonObject user = Steps.user(server, "13900000009");
        assertEquals("小林", user.get("CustomerName").getAsString());
        assertEquals("13800000001", user.get("Refree").getAsString());
        // The form hands back to login with the new phone already filled in.
        LoginActivity login = Phone.open(back);
        assertEquals("13900000009", Phone.text(login, R.id.login_name));
        // A successful login starts MainActivity, read from the next started intent.
        assertEquals(MainActivity.class.getName(), logIn(login, "pass9999").getComponent().getClassName());
    }

    @Test
    public void aWrongCaptchaSmsCodeOrRefereeAndMissingFieldsAreRefused() {
        StubServer server = Phone.freshServer();
        ForgetPasswordActivity register = fromLogin(R.id.btn_regiester);
        Steps.type(register, R.id.login_name, "13900000008");
        // With no captcha typed, sending for the SMS code is refused before any request goes out.
        assertEquals("请输入图形验证码", Steps.tapForToast(register, R.id.tv_send_code));
        String captcha = Steps.captcha(server, "sms_qpos_register");
        // Types a value that cannot be the real captcha: 0000 unless the captcha is 0000, in which
        // case 1111.
        Steps.type(register, R.id.code_tv, captcha.equals("0000") ? "1111" : "0000");
        assertEquals("图形验证码错误", Steps.tapForToast(register, R.id.tv_send_code));
        // Tapping the picture reloads the captcha, and smsCode then types the captcha that is
        // shown.
        register.findViewById(R.id.code_img).performClick();
        String code = Steps.smsCode(server, register, "sms_qpos_register", "13900000008");

        Steps.type(register, R.id.tv_verify_code, code);
        Steps.type(register, R.id.login_passwd, "pass8888");
        // The confirm checks run in order: nickname, then referee given, then referee known, then
        // the SMS code. Each failing check is met here in turn.
        assertEquals("请输入昵称", Steps.tapForToast(register, R.id.btn_confirm));
        Steps.type(register, R.id.nicheng, "小周");
        assertEquals("请输入推荐人，没有请联系客服", Steps.tapForToast(register, R.id.btn_confirm));
        Steps.type(register, R.id.login_referee, "INV9999");
        assertEquals("推荐人不存在", Steps.tapForToast(register, R.id.btn_confirm));
        Steps.type(register, R.id.login_referee, "INV1001");
        // Same trick for the six-digit code: 000000 unless that is the real code, else 111111.
        Steps.type(register, R.id.tv_verify_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("短信验证码错误", Steps.tapForToast(register, R.id.btn_confirm));
        // No refused attempt created the user or left the form.
        assertNull(Steps.user(server, "13900000008"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void theResetPasswordLogsInAndTheOldOneNoLonger() {
        StubServer server = Phone.freshServer();
        ForgetPasswordActivity reset = fromLogin(R.id.forget_password);
        // In reset mode the form's title reads find password instead of register.
        assertEquals("找回密码", ((TitleView) reset.findViewById(R.id.title_view)).getmTitleView().getText().toString());
        Steps.type(reset, R.id.login_name, "13800000001");
        Steps.type(reset, R.id.tv_verify_code, Steps.smsCode(server, reset, "sms_qpos_uppassword", "13800000001"));
        Steps.type(reset, R.id.login_passwd, "new54321");
        // A successful reset opens login, where the phone is typed again below.
        LoginActivity login = Phone.open(Steps.tapForScreen(reset, R.id.btn_confirm));

        Steps.type(login, R.id.login_name, "13800000001");
        Steps.type(login, R.id.login_password, "abc12345");
        // The old password is refused with the wrong phone-or-password toast, then the new one
        // reaches MainActivity.
        assertEquals("手机号或密码错误", Steps.tapForToast(login, R.id.btn_login));
        assertEquals(MainActivity.class.getName(), logIn(login, "new54321").getComponent().getClassName());
    }
}
