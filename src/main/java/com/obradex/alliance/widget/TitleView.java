/*
 * Builds a title bar by inflating the titleview layout into this frame and then applying XML
 * attributes to its parts: the centre text, optional right text, optional right image, whether the
 * back icon shows, and the colours. Both constructors run the same setup. The four getters hand
 * out the inner views so callers can attach listeners or change text later.
 */
package com.obradex.alliance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obradex.alliance.R;

public class TitleView extends FrameLayout {
    private TextView mTitleView;
    private TextView mRightView;
    private ImageView mLeftImgView;
    private ImageView mRightImg;

    private Context mContext;

    private String mTitleText;
    private String mRightText;
    private boolean isShowBack;

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs once per instance from a constructor. The child views must be looked up before any
     * attribute is applied, because every later step writes to them.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        // The layout is inflated with no parent, so its root layout params are not applied until
        // addView attaches it here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.titleview, null);

        addView(view);

        // findViewById searches this frame's children, so these lookups work only because the
        // inflated view was added just above.
        mTitleView = findViewById(R.id.title);
        mRightView = findViewById(R.id.title_right);
        mLeftImgView = findViewById(R.id.title_back);
        mRightImg = findViewById(R.id.right_img);

        // Indices into R.styleable.TitleView
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TitleView);
        mTitleText = typedArray.getString(R.styleable.TitleView_titleText);
        mRightText = typedArray.getString(R.styleable.TitleView_rightText);
        // The back icon defaults to shown when the attribute is absent.
        isShowBack = typedArray.getBoolean(R.styleable.TitleView_isShowBack,true);
        // Colours are read as resource ids, and each one falls back to the given colour resource
        // when the attribute is not a resource reference.
        int backgroundColor = typedArray.getResourceId(R.styleable.TitleView_backgroundColor, R.color.base_color);
        int titleColor = typedArray.getResourceId(R.styleable.TitleView_centerTextColor, R.color.tv_1);
        int rightColor = typedArray.getResourceId(R.styleable.TitleView_rightTextColor, R.color.tv_2);

        // -1 is the marker for no image, and the check below tests for it.
        int rightImg = typedArray.getResourceId(R.styleable.TitleView_rightImg, -1);

        setBackgroundResource(backgroundColor);
        mTitleView.setTextColor(getResources().getColor(titleColor));
        mRightView.setTextColor(getResources().getColor(rightColor));

        // The right image is only ever made visible here. Without the attribute it keeps whatever
        // visibility the layout gives it.
        if(rightImg != -1){
            mRightImg.setVisibility(VISIBLE);
            mRightImg.setImageResource(rightImg);
        }

        mTitleView.setText(mTitleText);

        // The right text is shown only when it is non-null and non-empty. Otherwise the layout's
        // own visibility stays.
        if (!TextUtils.isEmpty(mRightText)) {
            mRightView.setVisibility(VISIBLE);
            mRightView.setText(mRightText);
        }

        mLeftImgView.setVisibility(isShowBack ? VISIBLE : GONE);

        // Recycled last, after every value has been read, because a TypedArray must not be used
        // after recycle.
        typedArray.recycle();
    }

    public TextView getmTitleView(){
        return mTitleView;
    }

    public TextView getmRightView(){
        return mRightView;
    }

    public ImageView getmLeftImgView(){
        return mLeftImgView;
    }

    public ImageView getmRightImg(){
        return mRightImg;
    }
}
