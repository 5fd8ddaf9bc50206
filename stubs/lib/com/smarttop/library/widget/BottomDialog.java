// Stand-in for AddressSelector's BottomDialog (com.smarttop.library): a dialog at the bottom of the screen holding an AddressSelector.
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomDialog extends Dialog {
    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        setContentView(selector);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.addressListener = listener;
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.closeListener = listener;
    }

    public void setTextSize(float size) {
        selector.textSize = size;
        selector.show(0);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.indicatorColor = selector.color(colorRes);
        selector.show(0);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.selectedColor = selector.color(colorRes);
        selector.show(0);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.unselectedColor = selector.color(colorRes);
        selector.show(0);
    }
}
