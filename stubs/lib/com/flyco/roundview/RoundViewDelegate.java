// Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview): paints its view a rounded background with a stroke.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private final int strokeWidth;

    public RoundViewDelegate(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        strokeWidth = Math.max(1, (int) density);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
        view.setBackground(background);
    }

    public void setStrokeColor(int color) {
        background.setStroke(strokeWidth, color);
        view.setBackground(background);
    }
}
