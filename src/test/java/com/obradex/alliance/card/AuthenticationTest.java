/*
 * Drives the real-name check screens under Robolectric, asserting both what the screens show and
 * what the server stores for the user. shootIdCard opens the OCR screen and feeds it both ID
 * sides. The first test reads the ID, then binds a bank card, and ends on MainActivity. The second
 * switches the bank step off in the server config and starts with a rejected ID number. The third
 * re-checks an ID against the one already on the account.
 */
package com.obradex.alliance.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AuthenticationBankActivity;
import com.obradex.alliance.activity.AuthenticationNoIdCardActivity;
import com.obradex.alliance.activity.AuthenticationORCIdCardActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Real-name check: both ID sides read by OCR, then the bank step; and the re-check of an ID on record. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    @After
    public void settle() {
        Phone.settle();
    }
    /**
     * Each flow uses its own account. The re-check test's mismatch toast names the holder and the
     * last four digits (6789) of the ID that RECHECK_USER already holds.
     */
    private static final String NEW_USER = "13800000011";
    private static final String RECHECK_USER = "13800000012";

    /**
     * The front is shot with a name and a number, and the back with no words. Cards.shoot fills
     * EditTexts in order from its words, so the back's camera screen must show no EditText or
     * shoot would run past the array.
     */
    private static AuthenticationORCIdCardActivity shootIdCard(String name, String number) {
        AuthenticationORCIdCardActivity auth = Phone.open(new Intent(RuntimeEnvironment.getApplication(), AuthenticationORCIdCardActivity.class));
        // The tap starts the camera intent that Cards.shoot reads with getNextStartedActivity.
        // Without it, shoot would get a null intent.
        Phone.tap(auth.findViewById(R.id.zhaopian));
        Cards.shoot(auth, name, number);
        Phone.tap(auth.findViewById(R.id.zhaopian1));
        Cards.shoot(auth);
        return auth;
    }

    /**
     * Tests expect "0" here before a check completes and "1" after.
     */
    private static String status(String phone) {
        return Phone.server().user(phone).get("IdCardStatus").getAsString();
    }

    @Test
    public void readsTheIdCardThenChecksItWithABankCard() {
        Cards.start(NEW_USER);
        AuthenticationORCIdCardActivity auth = shootIdCard("李新", "440301199203154321");
        assertEquals("李新", Phone.text(auth, R.id.auth_name));
        assertEquals("440301199203154321", Phone.text(auth, R.id.Id_number));
        // Confirming the ID alone leaves the status at "0". The status becomes "1" only after the
        // bank step.
        Phone.tap(auth.findViewById(R.id.btn_confirm));
        Phone.until(() -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals("0", status(NEW_USER));

        AuthenticationBankActivity bank = Phone.next(auth);
        assertEquals("李新", Phone.text(bank, R.id.tv_settle_name));
        assertEquals("440301199203154321", Phone.text(bank, R.id.tv_id_no));
        Phone.tap(bank.findViewById(R.id.bank_name));
        // The bank list in the dialog is filled from a response, so the test waits until a known
        // bank name shows before clicking.
        Phone.until(() -> ShadowDialog.getLatestDialog() != null && Cards.dialogText().contains("中国农业银行"));
        // Every ListView in the dialog gets a click at position and id 2. The outcome checked is
        // the bank_name text.
        for (Object view : Cards.all(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof ListView) {
                ((ListView) view).performItemClick(null, 2, 2);
            }
        }
        Phone.idle();
        assertEquals("中国农业银行", Phone.text(bank, R.id.bank_name));
        Cards.type(bank, R.id.tv_settle_bank_no, "6228480012345678901");
        Cards.type(bank, R.id.tv_reserve_phone_no, NEW_USER);
        Phone.tap(bank.findViewById(R.id.btn_next));
        Phone.until(() -> shadowOf(bank).peekNextStartedActivity() != null);

        // getNextStartedActivity removes the intent it returns, unlike the peek used while
        // waiting.
        assertEquals(MainActivity.class.getName(), shadowOf(bank).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = Phone.server().user(NEW_USER);
        assertEquals("1", user.get("IdCardStatus").getAsString());
        assertEquals("李新", user.get("ReadName").getAsString());
        assertEquals("440301199203154321", user.get("Idcardno").getAsString());
        // The bank record gets id "1", so this fresh user had no card before.
        assertEquals("中国农业银行", Cards.record("bankCards", NEW_USER, "1").get("bankName").getAsString());
        // The cached LoginModel in XApplication is updated as well as the server record.
        assertEquals("1", XApplication.getInstance().get("loginModel", LoginModel.class).getIdCardStatus());
    }

    @Test
    public void refusesAWrongIdNumberAndWithoutTheBankStepGoesStraightToMain() {
        // The switch is changed right after the reset, so the user is signed in with Cards.signIn
        // rather than Cards.start, which would reset the server again and undo the change.
        Phone.freshServer().state.getAsJsonObject("config").getAsJsonObject("sysDict").getAsJsonObject("sysConf")
                .getAsJsonObject("IDCardAndBankCardSwitch").addProperty("value", "false");
        Cards.signIn(NEW_USER);
        // The 13-digit number fails the format check, while the 18-digit one below passes.
        AuthenticationORCIdCardActivity auth = shootIdCard("李新", "4403011992031");
        Phone.tap(auth.findViewById(R.id.btn_confirm));
        Phone.until(() -> "身份证号格式不正确".equals(Phone.toast()));
        assertEquals("0", status(NEW_USER));

        // Only the number field is retyped. The photos already taken stay on the screen.
        Cards.type(auth, R.id.Id_number, "440301199203154321");
        Phone.tap(auth.findViewById(R.id.btn_confirm));
        Phone.until(() -> shadowOf(auth).peekNextStartedActivity() != null);
        // With the switch off, confirming goes straight to MainActivity and sets the status to "1"
        // without any bank step.
        assertEquals(MainActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", status(NEW_USER));
        assertEquals("440301199203154321", XApplication.getInstance().get("loginModel", LoginModel.class).getIdcardno());
    }

    @Test
    public void reChecksTheIdOnRecordAndRefusesAnotherOne() throws Exception {
        Cards.start(RECHECK_USER);
        AuthenticationNoIdCardActivity auth = Phone.open(new Intent(RuntimeEnvironment.getApplication(), AuthenticationNoIdCardActivity.class));
        Phone.tap(auth.findViewById(R.id.front));
        Cards.shoot(auth, "赵敏", "310101198805050000");
        // The name matches the record but the number does not, so the check is refused. The toast
        // is read right after shoot, without waiting.
        assertEquals("验证信息与账户实名信息赵敏(6789)不一致，请核实后重试！", Phone.toast());
        // a front whose name the OCR could not read
        Files.write(new File(Environment.getExternalStorageDirectory(), "IdImage0.jpg.words").toPath(), "side=front\nidNumber=310101198805056789\n".getBytes());
        Phone.tap(auth.findViewById(R.id.front));
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        Phone.idle();
        // The rejected front counts as no front, so confirming now asks for a front photo.
        assertEquals("身份证不清晰，请重新上传！", Phone.toast());
        Phone.tap(auth.findViewById(R.id.btn_confirm));
        assertEquals("请上传身份证正面照片", Phone.toast());

        Phone.tap(auth.findViewById(R.id.front));
        Cards.shoot(auth, "赵敏", "310101198805056789");
        Phone.tap(auth.findViewById(R.id.behind));
        Cards.shoot(auth);
        Phone.tap(auth.findViewById(R.id.btn_confirm));
        // The completion toast and the status are checked only once the screen is finishing after
        // the server's answer.
        Phone.until(auth::isFinishing);
        assertEquals("认证完成", Phone.toast());
        assertEquals("1", status(RECHECK_USER));
        assertEquals("1", XApplication.getInstance().get("loginModel", LoginModel.class).getIdCardStatus());
    }
}
