/*
 * Draws a bordered row of six equal cells and puts one dot in a cell for each entered character,
 * as a password-entry display. Characters arrive through addString, which appends to a shared
 * buffer and calls invalidate. onDraw then redraws the outline, the cell dividers and one dot per
 * buffered character. When the buffer reaches exactly the cell count, the registered CallBack
 * receives the full string. clearString empties the buffer for a fresh entry.
 */
package com.obradex.alliance.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obradex.alliance.R;
import com.vise.log.ViseLog;

/**
 * 自定义支付输入框。
 *
 */

public class SFPayPassWordInPutView extends LinearLayout {

    /**
     * 轮廓线宽度，单位为dp。
     */
    private int mLineWidth = 1;
    /**
     * 轮廓线颜色。
     */
    private int mLineColor;


    /**
     * 圆圈线的宽度。
     */
    private int mCircleWidth = 1;
    /**
     * 圆圈半径。
     */
    private int mCircleRadius = 7;
    /**
     * 圆圈颜色。
     */
    private int mCircleColor = Color.WHITE;

    /**
     * 格子数量。
     */
    private int cellNumber = 6;

    /**
     * Last drawn size in px, refreshed by doLineDraw. doCircle reads mHeight after doLineDraw has
     * set it in the same onDraw pass.
     */
    private int mWidth, mHeight;
    /**
     * 格子大小。
     */
    private float itemSize;

    /**
     * 已输入的字符串。
     */
    private StringBuffer mString = new StringBuffer();

    /**
     * Optional. When it is null, a completed entry is still kept in the buffer but nobody is told.
     */
    private CallBack mCallBack;
    private Context context;



    /**
     * Only the XML-inflation constructors exist, so this view is built from a layout. Both run
     * init to load the line and dot colors.
     */
    public SFPayPassWordInPutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        ViseLog.e("GGG2");
    }

    public SFPayPassWordInPutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("InflateParams")
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        mLineColor = context.getResources().getColor(R.color.tv_2);
        mCircleColor = context.getResources().getColor(R.color.tv_1);
        // A layout draws itself only when told to, so onDraw runs with or without a background.
        setWillNotDraw(false);
    }

    /**
     * 添加字符串到此View。
     *
     * @param s
     */
    public void addString(String s) {
        // Input is accepted only while the buffer is shorter than cellNumber, so once it is full
        // every further call is ignored until clearString. A multi-character s can overshoot:
        // length 5 plus "12" gives 7. Then the toast branch runs and the callback does not,
        // because the callback fires only at exactly cellNumber.
        if (mString.length() < cellNumber) {
            mString.append(s);
            invalidate();
            if (mString.length() == cellNumber) {
                if (mCallBack != null) {
                    mCallBack.onStringSuccess(mString.toString());
                }
            }else if(mString.length() > cellNumber){
                Toast.makeText(context,"密码最多"+cellNumber+"位！",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the live buffer the view draws from. Edits made through it appear only after the
     * next redraw.
     */
    public StringBuffer getmString() {
        return mString;
    }

    /**
     * Swaps the buffer without calling invalidate, so the dots change only on the next draw.
     */
    public void setmString(StringBuffer mString) {
        this.mString = mString;
    }

    public void setCallBack(CallBack pCallBack) {
        this.mCallBack = pCallBack;
    }

    /**
     * 画轮廓线。
     *
     * @param canvas
     */
    private void doLineDraw(Canvas canvas) {
        mWidth = getWidth();
        mHeight = getHeight();
        canvas.drawLine(0, 0, mWidth, 0, getLinePaint());
        canvas.drawLine(0, 0, 0, mHeight, getLinePaint());
        canvas.drawLine(mWidth, 0, mWidth, mHeight, getLinePaint());
        canvas.drawLine(0, mHeight, mWidth, mHeight, getLinePaint());

        // The width is split evenly across the cells. For example, 600 px over 6 cells gives
        // itemSize 100 and dividers at x = 100 … 600, with the last one on the right edge.
        itemSize = mWidth/(float)1/cellNumber;
        for (int i = 0; i < cellNumber; i++) {
            canvas.drawLine(itemSize*(i + 1), 0, itemSize*(i + 1), mHeight, getItemLinePaint());
        }
    }

    private void doCircle(Canvas canvas) {
        // Draws one dot per buffered character, centered in its cell. With itemSize 100 the third
        // dot sits at x = 250, y = mHeight / 2. It relies on itemSize and mHeight having been set
        // by doLineDraw earlier in onDraw.
        for (int i = 0; i < mString.length(); i++) {
            canvas.drawCircle(itemSize /2 + itemSize *i, mHeight /2, dip2px(mCircleRadius), getCirclePaint());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, 0, 100, 0, getLinePaint());
        doLineDraw(canvas);
        doCircle(canvas);
    }

    private Paint getLinePaint() {
        Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(dip2px(mLineWidth));
        mLinePaint.setColor(mLineColor);
        mLinePaint.setAntiAlias(true);
        return mLinePaint;
    }

    private Paint getItemLinePaint() {
        Paint mItemLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemLinePaint.setStrokeWidth(dip2px(mLineWidth));
        mItemLinePaint.setColor(mLineColor);
        mItemLinePaint.setAntiAlias(true);
        return mItemLinePaint;
    }

    /**
     * Paint keeps its default fill style, so each dot is a solid circle mCircleRadius dp in
     * radius.
     */
    private Paint getCirclePaint() {
        Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStrokeWidth(dip2px(mCircleWidth));
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setAntiAlias(true);
        return mCirclePaint;
    }

    /**
     * Converts dp to px, rounding half up for positive values. For example, 7 dp at density 3.0
     * gives 21.5, which is truncated to 21.
     */
    public int dip2px(double dpValue) {
        double scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * 清空字符串。
     */
    public void clearString() {
        // Resetting the length keeps the same buffer object, so a reference obtained from
        // getmString stays attached and sees the empty text.
        mString.setLength(0);
        invalidate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface CallBack {
        public void onStringSuccess(String str);
    }
}
