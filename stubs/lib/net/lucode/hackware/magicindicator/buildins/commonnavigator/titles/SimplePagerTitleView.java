// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator): a tab title coloured by its selected state.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SimplePagerTitleView extends TextView {
    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        setTextColor(isSelected() ? selectedColor : normalColor);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        setTextColor(isSelected() ? selectedColor : normalColor);
    }

    /**
     * The library recolours titles through the navigator's onSelected/onDeselected calls; this
     * stub uses View.setSelected instead.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? selectedColor : normalColor);
    }
}
