/*
 * Shows a product row with its description, a price after a currency sign, and an image loaded
 * through Glide. Whether the image cache is bypassed depends on a string stored in the application
 * under "plus": when any value is present, each bind requests the image under a new key.
 */
package com.obradex.alliance.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.obradex.alliance.R;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.GoodsMode;
import com.obradex.alliance.utils.StringUtils;
import com.vise.log.ViseLog;

public class GoodsViewHolder extends BaseViewHolder<GoodsMode> {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.prfio_tv)
    TextView prfioTv;
    @BindView(R.id.linear_op)
    LinearLayout linear;
    public GoodsViewHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(GoodsMode item) {
        nameTv.setText(item.getInfo());
        // StringUtils.valueFormatWithTwo formats the price before the sign is added, so the text
        // reads "¥ " followed by that method's output.
        prfioTv.setText("¥ "+ StringUtils.valueFormatWithTwo(item.getTemp2()));
        // Only presence matters here; any non-null value takes the first branch.
        String plus = XApplication.getInstance().getString("plus");
        if (plus != null){
            ViseLog.d("缓存");
            // a timestamp signature makes Glide skip its cached copy
            String LoadTime = String.valueOf(System.currentTimeMillis()) ;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.loading_01).signature(new ObjectKey(LoadTime));
            // Loading with the application context ties the request to the app's lifecycle instead
            // of the current screen; into(img1) replaces any earlier load on this recycled view,
            // and the placeholder shows until the image arrives.
            Glide.with(XApplication.getContext()).load(item.getImgurl()).apply(options).into(img1);
        }else{
            ViseLog.d("没有缓存");
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.loading_01);
            // Without a signature, Glide keys the request on the image address alone, so a repeat
            // bind of the same address can be served from its cache.
            Glide.with(XApplication.getContext()).load(item.getImgurl()).apply(options).into(img1);
        }

        linear.setOnClickListener(v -> ViseLog.d("点击"));
    }
}
