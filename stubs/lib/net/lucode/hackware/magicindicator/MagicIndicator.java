// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): hosts a CommonNavigator tab strip and passes page changes to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator commonNavigator) {
        removeAllViews();
        navigator = commonNavigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        navigator.onPageSelected(0);
    }

    public void onPageSelected(int position) {
        navigator.onPageSelected(position);
    }
}
