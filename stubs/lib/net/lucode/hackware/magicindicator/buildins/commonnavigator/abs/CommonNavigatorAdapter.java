// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator): the app supplies the tab count and each tab's view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.view.View;

/**
 * The library's adapter also has an abstract getIndicator, which this stub lacks.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract View getTitleView(Context context, int index);
}
