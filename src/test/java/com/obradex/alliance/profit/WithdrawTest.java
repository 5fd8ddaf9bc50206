/*
 * Covers the withdraw screen against a fresh stub server. openWithdraw waits for the balance and
 * bank card to load, next types an amount and taps on, and the pay-password pop-up is filled in by
 * tapping the keypad's digit buttons. The first test follows one withdrawal of 100 to its record
 * on the server and to the lowered balance when the screen is reopened. The second sends an amount
 * below the minimum, one above the balance, a wrong password, and server changes to the identity
 * and pay-password flags. Each of these must be refused without adding a record.
 */
package com.obradex.alliance.profit;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AuthenticationNoIdCardActivity;
import com.obradex.alliance.activity.BankCardManagerActivity;
import com.obradex.alliance.activity.TiXianActivity;
import com.obradex.alliance.activity.UpdatePhoneOldActivity;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.obradex.alliance.widget.dialog.SFTipsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawing income to the default bank card after the pay password, and what the screen turns away.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @After
    public void settle() {
        Phone.settle();
    }

    private static TiXianActivity openWithdraw(String balance) {
        TiXianActivity screen = Phone.open(new Intent(RuntimeEnvironment.getApplication(), TiXianActivity.class));
        // Both the balance label and the bank name must have arrived before a test reads the
        // screen.
        Phone.until(() -> ("可用余额：" + balance + "元").equals(text(screen, R.id.tv_prfio_cance))
                && "中国工商银行".equals(text(screen, R.id.tv_bank_name)));
        return screen;
    }

    /** Types the amount and taps next, as far as the pay-password pop-up when one shows. */
    private static void next(TiXianActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.edit)).setText(amount);
        screen.findViewById(R.id.btn_next).performClick();
        Phone.idle();
    }

    private static PopupWindow passwordPop() {
        // The latest pop-up is null until the screen has opened one, so that case is checked
        // before isShowing is called.
        Phone.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void typeOnKeypad(PopupWindow pop, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each digit is looked for in all four keypad rows, and every button whose label
            // equals it is clicked; a digit with no matching button is skipped silently.
            for (int row : new int[]{R.id.one, R.id.two, R.id.three, R.id.four}) {
                ViewGroup keys = pop.getContentView().findViewById(row);
                for (int i = 0; i < keys.getChildCount(); i++) {
                    if (keys.getChildAt(i) instanceof Button && String.valueOf(digit).equals(((Button) keys.getChildAt(i)).getText().toString())) {
                        keys.getChildAt(i).performClick();
                    }
                }
            }
        }
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // The wait ends only when the latest dialog is of the wanted class and showing, so an
        // earlier dialog of another type keeps it waiting.
        Phone.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static JsonArray withdrawals(StubServer server) {
        // This user's withdrawal records in the server's state; a new withdrawal is appended after
        // the two seeded ones.
        return server.state.getAsJsonObject("profit").getAsJsonObject("13800000001").getAsJsonArray("withdrawals");
    }

    @Test
    public void aWithdrawalAfterThePayPasswordLowersTheBalanceAndIsRecorded() {
        StubServer server = Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        TiXianActivity screen = openWithdraw("2532.45");
        assertEquals("王小明", text(screen, R.id.tv_legalPerson));
        assertTrue(text(screen, R.id.tv_bank_no).endsWith("3445"));
        screen.findViewById(R.id.bank).performClick();
        Phone.idle();
        Intent cards = shadowOf(screen).getNextStartedActivity();
        assertEquals(BankCardManagerActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("1", cards.getStringExtra("tixian"));
        ((EditText) screen.findViewById(R.id.edit)).setText("100");
        // Once an amount is typed, the same label switches from the balance to the amount that
        // arrives: 90.50 for 100.
        assertEquals("到账金额：90.50元 ", text(screen, R.id.tv_prfio_cance));

        next(screen, "100");
        PopupWindow pop = passwordPop();
        assertEquals("100", ((TextView) pop.getContentView().findViewById(R.id.money)).getText().toString());
        assertEquals("预计到账：90.50元 ", ((TextView) pop.getContentView().findViewById(R.id.remarks)).getText().toString());
        typeOnKeypad(pop, "135790");
        SFTipsDialog result = shown(SFTipsDialog.class);
        assertEquals("提现结果", ((TextView) result.findViewById(R.id.title)).getText().toString());

        // Index 2 is the first record after the two seeded ones. It is stored as WAIT and carries
        // the card's full number.
        JsonObject record = withdrawals(server).get(2).getAsJsonObject();
        assertEquals("100", record.get("WithdrawalAmount").getAsString());
        assertEquals("90.50", record.get("RemitAmount").getAsString());
        assertEquals("WAIT", record.get("Status").getAsString());
        assertEquals("6222020200112233445", record.get("BankAccountNo").getAsString());
        result.getButton().performClick();
        assertTrue(screen.isFinishing());
        // The reopened screen shows the balance less the amount withdrawn: 2532.45 − 100 =
        // 2432.45.
        openWithdraw("2432.45");
    }

    @Test
    public void tooLittleTooMuchAWrongPayPasswordAnUnfinishedIdAndNoPayPasswordAreTurnedAway() {
        StubServer server = Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        TiXianActivity screen = openWithdraw("2532.45");

        // 3 is below the 5 yuan minimum and 3000 is above the 2532.45 balance, so each ends in a
        // toast.
        next(screen, "3");
        Phone.until(() -> "最小提现金额为5元".equals(ShadowToast.getTextOfLatestToast()));
        next(screen, "3000");
        Phone.until(() -> "提现金额大于剩余收益".equals(ShadowToast.getTextOfLatestToast()));

        next(screen, "10");
        typeOnKeypad(passwordPop(), "111111");
        CommonDialog wrong = shown(CommonDialog.class);
        assertEquals("支付密码错误", wrong.getContent().getText().toString());
        // The wrong password leaves only the two seeded records.
        assertEquals(2, withdrawals(server).size());

        // Server flags are changed without reopening the screen, and the next tap already sees
        // them, so the screen reads them again on each attempt.
        server.user("13800000001").addProperty("IdCardStatus", "4");
        next(screen, "10");
        CommonDialog unfinished = shown(CommonDialog.class);
        assertEquals("请完善信息后进行提现操作", unfinished.getContent().getText().toString());
        unfinished.getOk().performClick();
        assertEquals(AuthenticationNoIdCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        server.user("13800000001").addProperty("IdCardStatus", "1");
        // Identity status 1 lets that check pass, so the missing pay password is what refuses this
        // attempt.
        server.user("13800000001").addProperty("isSetPaymentPassword", "0");
        next(screen, "10");
        CommonDialog noPassword = shown(CommonDialog.class);
        assertEquals("为了你的账户安全请先设置支付密码，再进行提现操作", noPassword.getContent().getText().toString());
        noPassword.getOk().performClick();
        Intent setPassword = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpdatePhoneOldActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals("1", setPassword.getStringExtra("isPayPassWord"));
        // None of the refused attempts added a withdrawal.
        assertEquals(2, withdrawals(server).size());
    }
}
