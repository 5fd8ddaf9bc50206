/*
 * Shows one function tile, an icon with a label, sized to the width and height given by whoever
 * creates the holder. The icon resource is looked up at bind time from the image name in the
 * model.
 */
package com.obradex.alliance.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obradex.alliance.R;
import com.obradex.alliance.model.FunctionModel;
import com.obradex.alliance.utils.AppUtils;

public class PayfragmentViewHold extends BaseViewHolder<FunctionModel> {
    @BindView(R.id.function_item_image)
    ImageView functionItemImage;
    @BindView(R.id.function_item_text)
    TextView functionItemText;
    @BindView(R.id.function_item_linear)
    LinearLayout functionItemLinear;
    /**
     * Stored after the base constructor has already run findViews; they are read only in
     * onBindViewHolder, by which time both are set.
     */
    public int width;
    public int height;
    public PayfragmentViewHold(ViewGroup parent, View itemView, int w,int h) {
        super(parent, itemView, w, h);
        width = w;
        height = h;
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(FunctionModel item) {

        ViewGroup.LayoutParams layoutParams = functionItemLinear.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // Requires a non-null image name. The cast assumes the label sits inside a LinearLayout;
        // for the name "pk", its bottom margin becomes 5 pixels, changed in place on its existing
        // params.
        if (item.getImageURL().equals("pk")){
            LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) functionItemText.getLayoutParams();
            textParams.setMargins(0,0,0,5);
        }
        // Setting the params back requests a new layout, so the new size takes effect.
        functionItemLinear.setLayoutParams(layoutParams);
        functionItemText.setText(item.getName());
        functionItemImage.setImageResource(AppUtils.getIdByName(item.getImageURL()));
    }
}
