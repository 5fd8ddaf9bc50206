/*
 * Covers a points-mall order that the web page asks for through the JavaScript bridge.
 * `pointOrder` opens WebActivity, posts a pointOrder message with product id and count, and waits
 * on the order screen until the address has loaded. Submitting opens the pay-password pop-up, and
 * Shop.typePayPassword presses its digit buttons. One test pays successfully and checks the points
 * left, the stored order and the web page opened for it. The other checks refusals for a wrong
 * password and too few points, then for an account without a pay password or with an unfinished
 * identity check, which are set by editing the server's user record.
 */
package com.obradex.alliance.shop;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AuthenticationNoIdCardActivity;
import com.obradex.alliance.activity.PayCouponActivity;
import com.obradex.alliance.activity.UpdatePhoneOldActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.utils.view.JsToAndroid;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obradex.alliance.Phone.tap;
import static com.obradex.alliance.Phone.text;
import static com.obradex.alliance.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A points-mall order asked for by the page (pointOrder), paid with points after the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Before
    public void signIn() {
        Shop.signIn();
    }

    /** The mall page asks for the order the way its script does, through the bridge. */
    private static PayCouponActivity pointOrder(String id, String count) {
        WebActivity mall = Phone.open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://h5.alliance-app.example/task/home"));
        new JsToAndroid(mall, null).postMessage("{\"action\":\"pointOrder\",\"data\":{\"productId\":\"" + id + "\",\"count\":\"" + count + "\"}}");
        PayCouponActivity page = Phone.next(mall);
        Phone.until(() -> text(page, R.id.address_tv).startsWith("北京市"));
        return page;
    }

    /**
     * The server's live record for the signed-in user: edits made to it show up in the app's next
     * request.
     */
    private static JsonObject user() {
        return Phone.server().user(Shop.USER);
    }

    @Test
    public void theItemAndAddressShowAndThePayPasswordPaysItWithPoints() {
        PayCouponActivity page = pointOrder("7", "2");
        assertEquals("定制帆布袋", text(page, R.id.name_tv));
        // Unit price is ¥9.9 + 100 points; for count 2 the total is ¥19.8 + 200 points.
        assertEquals("¥9.9+100积分", text(page, R.id.money_tv));
        assertEquals("¥19.8+200积分", text(page, R.id.sub_sum_tv));
        tap(page.findViewById(R.id.submit_tv));
        // Submit opens the pay-password pop-up asynchronously, so the test waits for it before
        // typing.
        Phone.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Shop.typePayPassword("135790");
        Phone.until(page::isFinishing);
        Intent shown = shadowOf(page).getNextStartedActivity();
        JsonObject order = Shop.records("pointOrders").get(0).getAsJsonObject();
        // On success the screen closes and opens the order's web page, whose id query is the new
        // record's id.
        assertEquals("https://h5.alliance-app.example/task/order?id=" + order.get("id").getAsString(), shown.getStringExtra("url"));
        // 1000 points held minus 200 spent leaves 800.
        assertEquals(800, user().get("points").getAsInt());
        assertEquals("北京市北京市东城区东长安街1号", order.get("takeAddress").getAsString());
    }

    @Test
    public void wrongPasswordTooFewPointsAndUnfinishedAccountsAreTurnedAway() {
        PayCouponActivity page = pointOrder("8", "2");
        // Product 8 costs 1600 points for 2, more than the 1000 held.
        assertEquals("1600积分", text(page, R.id.sub_sum_tv));
        tap(page.findViewById(R.id.submit_tv));
        Phone.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Shop.typePayPassword("000000");
        Phone.until(() -> "支付密码错误".equals(toast()));
        // After the wrong password, submitting again must show the pop-up anew. The right password
        // then passes, but the order is refused for points and the balance stays 1000.
        tap(page.findViewById(R.id.submit_tv));
        Phone.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Shop.typePayPassword("135790");
        Phone.until(() -> "积分不足".equals(toast()));
        assertEquals(1000, user().get("points").getAsInt());

        // With no pay password set, submit asks a question, and its ok leads to the
        // phone-verification screen.
        user().addProperty("isSetPaymentPassword", "0");
        tap(page.findViewById(R.id.submit_tv));
        Phone.until(() -> Shop.question() != null && Shop.question().getContent().getText().toString().startsWith("为了你的账户安全"));
        tap(Shop.question().getOk());
        assertEquals(UpdatePhoneOldActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // isSetPaymentPassword is still "0" here, yet the identity-check question appears, so that
        // check comes first when both apply.
        user().addProperty("IdCardStatus", "4");
        tap(page.findViewById(R.id.submit_tv));
        Phone.until(() -> Shop.question() != null && "请完善信息后进行提现操作".equals(Shop.question().getContent().getText().toString()));
        tap(Shop.question().getOk());
        assertEquals(AuthenticationNoIdCardActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
