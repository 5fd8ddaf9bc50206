/*
 * Draws a centred row of dots, one per data item, filling the dot at currentPosition with the
 * select colour and the rest with the unselect colour. Sizes and margins are held in dp and
 * converted with dip2px on every draw. setDataSize and setCurrentPosition redraw at once, while
 * the size, margin and colour setters take effect on the next draw.
 */
package com.obradex.alliance.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图指示灯
 */
public class SfIndicatorView extends View {

    /**
     * Needed by dip2px for the display density; every constructor sets it.
     */
    private Context context;
    //circle 大小
    private int circleSize = 5;

    //circle画笔 实心轮廓
    private int circlePaintSize = 1;

    //circle颜色
    private int selectColor = Color.GRAY;
    private int unSelectColor = Color.WHITE;

    //数据数量
    private int dataSize = 0;

    //当前选择
    private int currentPosition = 0;

    //circle之间相隔距离
    private int circleMargin = 6;

    public void setCircleMargin(int size) {
        circleMargin = size;
    }

    public void setCircleSize(int size) {
        circleSize = size;
    }

    public void setSelectColor(int color) {
        selectColor = color;
    }

    public void setUnSelectColor(int color) {
        unSelectColor = color;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
        invalidate();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public SfIndicatorView(Context context) {
        super(context);
        this.context = context;
    }

    public SfIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SfIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until dataSize is positive.
        if (dataSize > 0) {
            double viewWidth = getWidth() / 1.;
            float margin = (float) dip2px(circleMargin);
            float size = (float) dip2px(circleSize);

            float radius = size / 2;

            // The left edge of the first dot, one margin into the first slot. Each slot is margin
            // + size + margin wide, and the row is centred. At density 1, with width 100 and 3
            // items, margin 6.5 and size 5.5 give slots of 18.5 and a row of 55.5, so firstX =
            // 22.25 + 6.5 = 28.75 and the first centre is at 31.5.
            float firstX = (float) ((viewWidth - (dataSize * (margin * 2 + size))) / 2) + margin;

            for (int index = 0; index < dataSize; index++) {
                // Each dot sits in the middle of its slot, so the row is centred in the view.
                float cx = (index * (margin * 2 + size)) + firstX + radius;
                if(currentPosition == index){
                    // The y coordinate is the radius, so the dots touch the top edge of the view.
                    canvas.drawCircle(cx, radius, radius, getSelectCirclePaint());
                }else{
                    canvas.drawCircle(cx, radius, radius, getUnSelectCirclePaint());
                }

            }
        }
    }

    public void setCurrentPosition(int position) {
        // Positions at or above dataSize are ignored. A negative value is stored, and then no dot
        // matches it.
        if (position < dataSize) {
            currentPosition = position;
            invalidate();
        }
    }

    public double dip2px(double dpValue) {
        final double scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 is added to a double and not truncated, so 6 dp at density 2 returns 12.5.
        return dpValue * scale + 0.5f;
    }

    //被点击到颜色
    private Paint getSelectCirclePaint() {
        // A new Paint is built on each call, so every dot drawn creates one.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth((float) dip2px(circlePaintSize));
        paint.setColor(selectColor);
        paint.setAntiAlias(true);
        return paint;
    }

    //闲置状态颜色
    private Paint getUnSelectCirclePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth((float) dip2px(circlePaintSize));
        paint.setColor(unSelectColor);
        paint.setAntiAlias(true);
        return paint;
    }

}
