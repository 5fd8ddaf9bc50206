/*
 * Image view that clips its drawing to a rounded rectangle. The corner size is set in dp and
 * stored in px. onLayout caches the view size, and onDraw builds the clip path from that size and
 * mRadius before letting ImageView draw the image.
 */
package com.obradex.alliance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 *
 */
public class SFRoundRectImageView extends ImageView{
    private Context mContext;

    //整个View的宽高
    private float width,height;
    /**
     * 图片的圆角大小
     */
    private int mRadius;
    private Path path;


    /**
     * Chains to the three-argument constructor, which already runs init. The extra init call only
     * recomputes the same 5 dp default radius and a new empty path.
     */
    public SFRoundRectImageView(Context context) {
        this(context, null);
        this.mContext = context;
        init();
    }

    public SFRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
        init();

    }

    public SFRoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        path = new Path();
        mRadius = dip2px(mContext,5);
    }

    /**
     * Takes dp; the value is stored in px. There is no invalidate, so the new corner size shows on
     * the next draw.
     */
    public void setRadius(int radius) {
        mRadius = dip2px(mContext,radius);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width =  getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping is skipped when either side is no larger than mRadius, for example before the
        // first layout when both sizes are still 0. In that case the image is drawn with square
        // corners.
        if (width > mRadius && height > mRadius) {
        // Each corner is a quadratic curve with its control point at the true corner, so corners
        // bend inward by mRadius px. The path is reset first, so each draw clips to the current size.
        path.reset();
        path.moveTo(mRadius, 0);
        path.lineTo(width - mRadius, 0);
        path.quadTo(width, 0, width, mRadius);
        path.lineTo(width, height - mRadius);
        path.quadTo(width, height, width - mRadius, height);
        path.lineTo(mRadius, height);
        path.quadTo(0, height, 0, height - mRadius);
        path.lineTo(0, mRadius);
        path.quadTo(0, 0, mRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds half up. For example, 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, which is
        // cast to 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
