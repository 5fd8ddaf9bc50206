package com.obradex.alliance.widget;

import com.obradex.alliance.Phone;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obradex.alliance.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The six-digit pay-password pop-up that withdraw and checkout ask before paying.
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

        StringBuilder typed = new StringBuilder();
        typed.append(press(one.getChildAt(0))).append(press(one.getChildAt(1)));
        four.getChildAt(2).performClick();
        typed.setLength(1);
        for (View key : new View[]{one.getChildAt(2), two.getChildAt(0), two.getChildAt(1), two.getChildAt(2)}) {
            typed.append(press(key));
        }
        assertEquals(0, passwords.size());
        typed.append(press(four.getChildAt(1)));
        press(three.getChildAt(0));

        assertEquals(1, passwords.size());
        assertEquals(typed.toString(), passwords.get(0));
        assertEquals(6, pop.getPassWordView().getmString().length());
    }

    private static String press(View key) {
        key.performClick();
        return ((Button) key).getText().toString();
    }
}
