/*
 * Tests the credit-card and loan screens, each opened on a fresh server with the account signed
 * in. open returns only once the month title, built from the current calendar month, shows. The
 * tap and tapBanner helpers return the "url" extra of the page a click starts. scan decodes the
 * share dialog's QR bitmap with ZXing, and shareToWeChat grants storage and picks the first
 * share-board entry. The last test leaves storage ungranted to check that sharing is refused.
 */
package com.obradex.alliance.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.CreditActivity;
import com.obradex.alliance.activity.LoanActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.SPManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.obradex.alliance.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Credit-card and loan screens: this month's figures, banner, rule page, share dialog with the QR code of the
 * apply address, shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessScreensTest {

    @After
    public void settle() {
        Phone.settle();
    }

    /**
     * Calendar.MONTH counts from 0, so the +1 makes March give 3 and the title "3月团队所得融币(个)".
     * Waiting for that title means the figures have been bound before any assertion.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        T activity = Phone.open(new Intent(XApplication.getContext(), screen));
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        Phone.until(() -> text(activity, R.id.title_1).equals(month + "月团队所得融币(个)"));
        return activity;
    }

    /** Taps a view (and lets the tap settle) and gives back the address of the page it opened. */
    private static String tap(Activity activity, int id) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the page
        // its own tap opened. A tap that starts nothing makes getStringExtra throw on null.
        Phone.tap(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    }

    /** The share board shown last, if any. */
    private static AlertDialog board() {
        // ProgressDialog is a subclass of AlertDialog, so it is excluded. The loop keeps the last
        // match and returns null when there is none.
        AlertDialog board = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) board = (AlertDialog) dialog;
        }
        return board;
    }

    private static String tapBanner(Activity activity, int id, int position) {
        // The banner container's first child is taken as its ViewPager. instantiateItem gets the
        // page view at position, and clicking it starts that page.
        ViewPager pages = (ViewPager) ((ViewGroup) activity.findViewById(id)).getChildAt(0);
        ((View) pages.getAdapter().instantiateItem(pages, position)).performClick();
        return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    }

    /** Reads the QR code the share dialog shows, as a phone camera would. */
    private static String scan(Dialog dialog) throws Exception {
        // The QR image must be a BitmapDrawable. Its ARGB pixels are copied with a stride equal to
        // the width, turned into luminance, thresholded by HybridBinarizer, and decoded to text by
        // QRCodeReader.
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.ma)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    private static void shareToWeChat(Activity activity) {
        // Storage permission has to be granted before the share button is tapped, otherwise the
        // screen only shows the permission toast checked in the last test.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share));
        shadowOf(board()).clickOnItem(0);
        assertEquals("微信分享成功啦", ShadowToast.getTextOfLatestToast());
        // the share task is known: its points are recorded
        Phone.until(() -> !"微信分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creditScreenShowsFiguresBannerRuleAndSharesTheApplyAddress() throws Exception {
        CreditActivity credit = open(CreditActivity.class);
        Phone.until(() -> credit.findViewById(R.id.three).getVisibility() == View.VISIBLE);
        // Figures are shown with grouping commas, and the second row shows two counts separated by
        // " / ".
        assertEquals("2,400", text(credit, R.id.team_currency_text));
        assertEquals("1,180.5", text(credit, R.id.month_profit_text));
        assertEquals("9 / 41", text(credit, R.id.team_currency_text2));
        assertEquals("5 / 23", text(credit, R.id.month_profit_text2));
        assertEquals(View.VISIBLE, credit.findViewById(R.id.three).getVisibility());
        assertEquals("https://h5.alliance-app.example/credit/rule",
                shadowOf((WebView) credit.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("https://h5.alliance-app.example/credit/high", tapBanner(credit, R.id.payfragment_fralay, 1));

        Phone.tap(credit.findViewById(R.id.one));
        // The QR address adds channel and Name to the apply address that R.id.two opens.
        assertEquals("https://h5.alliance-app.example/credit/apply?customerNo=C1001&channel=h5&Name=王小明",
                scan(ShadowDialog.getLatestDialog()));
        shareToWeChat(credit);

        // Only the monthly links carry the app version as an extra query parameter.
        String version = "&version=" + AppUtils.getAppVersion();
        assertEquals("https://h5.alliance-app.example/credit/apply?customerNo=C1001", tap(credit, R.id.two));
        assertEquals("https://h5.alliance-app.example/credit/progress?phoneNo=13800000001&readName=王小明&idCardNo=110101199001011234",
                tap(credit, R.id.three));
        assertEquals("https://h5.alliance-app.example/credit/strategy", tap(credit, R.id.four));
        assertEquals("https://h5.alliance-app.example/credit/month?customerNo=C1001" + version, tap(credit, R.id.month_now));
        assertEquals("https://h5.alliance-app.example/credit/real?customerNo=C1001" + version, tap(credit, R.id.month_after));

        // a refresh whose config request fails while no config is stored keeps the screen up
        SPManager.removeImageSharedPreferences("UrlConfig220");
        // The shortcut R.id.three was visible before, and the failed refresh with no stored config
        // hides it.
        credit.configFailed("网络异常");
        assertEquals(View.GONE, credit.findViewById(R.id.three).getVisibility());
    }

    @Test
    public void loanScreenShowsFiguresBannerRuleAndSharesTheLoanList() throws Exception {
        LoanActivity loan = open(LoanActivity.class);
        Calendar before = Calendar.getInstance();
        // Calendar.add rolls back across the year, so in January the title reads "12月".
        before.add(Calendar.MONTH, -1);
        assertEquals((before.get(Calendar.MONTH) + 1) + "月直营/团队核算(个)", text(loan, R.id.title_4));
        assertEquals("860", text(loan, R.id.team_currency_text));
        assertEquals("1,520.5", text(loan, R.id.month_profit_text));
        assertEquals("6 / 28", text(loan, R.id.team_currency_text2));
        assertEquals("4 / 19", text(loan, R.id.month_profit_text2));
        assertEquals("https://h5.alliance-app.example/loan/rule",
                shadowOf((WebView) loan.findViewById(R.id.web)).getLastLoadedUrl());
        WebView rule = loan.findViewById(R.id.web);
        // The rule page never loads mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, rule.getSettings().getMixedContentMode());
        // Links inside the rule page are not loaded in place. A new page is started with
        // customerNo appended after the existing query.
        rule.getWebViewClient().shouldOverrideUrlLoading(rule, "https://h5.alliance-app.example/loan/faq?id=3");
        assertEquals("https://h5.alliance-app.example/loan/faq?id=3&customerNo=C1001",
                shadowOf(loan).getNextStartedActivity().getStringExtra("url"));
        assertEquals("https://h5.alliance-app.example/loan/low", tapBanner(loan, R.id.banner, 0));

        Phone.tap(loan.findViewById(R.id.one));
        assertEquals("https://h5.alliance-app.example/loan/list?customerNo=C1001&channel=h5&Name=王小明",
                scan(ShadowDialog.getLatestDialog()));
        shareToWeChat(loan);

        String version = "&version=" + AppUtils.getAppVersion();
        assertEquals("https://h5.alliance-app.example/loan/list?customerNo=C1001", tap(loan, R.id.two));
        Phone.tap(loan.findViewById(R.id.two));
        // A second tap on R.id.two right after the first starts no page.
        assertNull(shadowOf(loan).getNextStartedActivity());
        assertEquals("https://h5.alliance-app.example/loan/tool", tap(loan, R.id.three));
        assertEquals("https://h5.alliance-app.example/loan/strategy", tap(loan, R.id.four));
        assertEquals("https://h5.alliance-app.example/loan/month?customerNo=C1001" + version, tap(loan, R.id.month_profit_now));
        assertEquals("https://h5.alliance-app.example/loan/deal?customerNo=C1001" + version, tap(loan, R.id.month_profit_after));
    }

    @Test
    public void sharingWithoutStorageAccessAsksForItAndSharesNothing() {
        // open signs in through Phone.signIn, not Cards.signIn, so storage permission is never
        // granted here.
        CreditActivity credit = open(CreditActivity.class);
        Phone.until(() -> credit.findViewById(R.id.three).getVisibility() == View.VISIBLE);
        Phone.tap(credit.findViewById(R.id.one));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share));
        assertEquals("请在手机设置中，开启此应用的读写权限", ShadowToast.getTextOfLatestToast());
        assertNull(board());
    }
}
