/*
 * Drives widgets inside Robolectric activities: it taps the pay-password pop-up's keys and checks
 * the single callback and the drawn dot, draws a rounded image before and after a resize, and
 * scrolls a looping banner past both ends. Pixels are checked by laying views out at fixed sizes
 * and drawing them into ARGB bitmaps. The frames helper advances the main looper in 100 ms steps
 * between draws, so animations and queued work can run. Phone.settle() runs after each test.
 */
package com.obradex.alliance.widget;

import com.obradex.alliance.Phone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.banner.SfBannerView;
import com.obradex.alliance.widget.banner.SfImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The six-digit pay-password pop-up that withdraw and checkout ask before paying, and the app's other drawn and
 * touched widgets.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawPopTest {

    @After
    public void settle() {
        Phone.settle();
    }

    @Test
    public void keypadDigitsWithBackspaceComeBackOnceWhenSixAreTyped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WithdrawPop pop = new WithdrawPop(activity);
        List<String> passwords = new ArrayList<>();
        pop.setCallBack(passwords::add);
        View root = pop.getContentView();
        LinearLayout one = root.findViewById(R.id.one);
        LinearLayout two = root.findViewById(R.id.two);
        LinearLayout three = root.findViewById(R.id.three);
        LinearLayout four = root.findViewById(R.id.four);

        // typed mirrors what the pop-up should hold, and it is built from each key's own label, so
        // the test does not depend on the keypad's digit order.
        StringBuilder typed = new StringBuilder();
        typed.append(press(one.getChildAt(0))).append(press(one.getChildAt(1)));
        // The fourth row's third key is pressed as backspace, so typed drops its second digit
        // next.
        four.getChildAt(2).performClick();
        typed.setLength(1);
        // Four more digits make five in all, one short of six, so no callback may have come yet.
        for (View key : new View[]{one.getChildAt(2), two.getChildAt(0), two.getChildAt(1), two.getChildAt(2)}) {
            typed.append(press(key));
        }
        assertEquals(0, passwords.size());
        // The sixth digit, from the fourth row's middle key, completes the password.
        typed.append(press(four.getChildAt(1)));
        // A seventh press after the password is full must neither call back again nor grow the
        // text past six, as the next asserts check.
        press(three.getChildAt(0));

        assertEquals(1, passwords.size());
        assertEquals(typed.toString(), passwords.get(0));
        assertEquals(6, pop.getPassWordView().getmString().length());
        // each typed digit shows as a dot in its cell
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The view is measured at exactly 480 px wide with free height and then laid out at that
        // size, so the off-screen draw has real dimensions.
        root.layout(0, 0, 480, root.getMeasuredHeight());
        Bitmap shown = Bitmap.createBitmap(480, root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shown));
        // An empty rect offset into the root's coordinates gives the password view's top-left
        // corner inside the drawn bitmap.
        Rect box = new Rect();
        ((ViewGroup) root).offsetDescendantRectToMyCoords(pop.getPassWordView(), box);
        // The password view is split into six equal cells, and the sample is taken at the centre
        // of the sixth: a 420 px wide view gives 70 px cells and x = left + 350 + 35 = left + 385.
        int cell = pop.getPassWordView().getWidth() / 6;
        assertEquals(activity.getResources().getColor(R.color.tv_1), shown.getPixel(box.left + cell * 5 + cell / 2, box.top + pop.getPassWordView().getHeight() / 2));
    }

    @Test
    public void aRoundedImageResizedAfterADrawRoundsItsNewCorners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SFRoundRectImageView image = new SFRoundRectImageView(activity);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        Bitmap shown = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The first draw at 200 by 200 comes before the shrink to 100 by 100, so the corners must
        // be rounded again for the new size.
        image.layout(0, 0, 200, 200);
        image.draw(new Canvas(shown));
        image.layout(0, 0, 100, 100);
        // Erasing leaves only the second draw in the bitmap, so pixel (99, 99) tests the new 100
        // px corner and not red left over from the first draw.
        shown.eraseColor(Color.TRANSPARENT);
        image.draw(new Canvas(shown));
        // The centre stays red, while the bottom-right pixel of the smaller view must be cut away
        // by the rounding.
        assertEquals(Color.RED, shown.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, shown.getPixel(99, 99));
    }

    @Test
    public void theBannerLoopsPastItsEndsAndRefreshesInPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SfBannerView banner = new SfBannerView(activity);
        activity.setContentView(banner);
        // With three items, the asserts expect a scroll to page 4 to end on page 1 and a scroll to
        // page 0 to end on page 3, so the real pages sit at 1 to 3 between the ends.
        banner.setDataSize(3);
        // The loader puts nothing into each image view, because only the paging is under test.
        banner.setImageLoader(new SfImageLoader() {
            @Override
            public void getImageView(android.content.Context context, ImageView imageView, int position) {
            }

            @Override
            public ImageView createImageView(android.content.Context context, int position) {
                return new ImageView(context);
            }
        });
        banner.start();
        ViewPager pager = banner.findViewById(R.id.pager);
        // Idling the main looper first lets any work queued during setup run before the pager is
        // driven.
        shadowOf(activity.getMainLooper()).idle();
        // A smooth scroll takes frames to settle, so frames() lets a second pass before the page
        // is read.
        pager.setCurrentItem(4, true);
        frames(banner);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, true);
        frames(banner);
        assertEquals(3, pager.getCurrentItem());
        // After a refresh the banner must still have exactly one child, so refreshing adds no
        // views beside the existing one.
        banner.notifyDataSetChanged();
        assertEquals(1, banner.getChildCount());
    }

    /** A second of the view's frames, each drawn as the device does. */
    private static void frames(View view) {
        // The bitmap is at least 1 by 1, because Bitmap.createBitmap rejects a zero size when the
        // view has not been laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888));
        // Ten steps of 100 ms make the second. Each step runs the looper tasks that are due and
        // then draws, since a scroller only moves forward when the view is drawn.
        for (int i = 0; i < 10; i++) {
            shadowOf(view.getContext().getMainLooper()).idleFor(Duration.ofMillis(100));
            view.draw(canvas);
        }
    }

    /**
     * Clicks the key and returns its label. The cast means each key passed here must be a Button.
     */
    private static String press(View key) {
        key.performClick();
        return ((Button) key).getText().toString();
    }
}
