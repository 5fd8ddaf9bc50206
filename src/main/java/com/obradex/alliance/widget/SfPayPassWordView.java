/*
 * Password entry field that draws six cells with one dot per entered digit and supplies its own
 * on-screen keypad in a PopupWindow. init builds the popup from the key_board layout and wires the
 * keys. Digit buttons feed addString, one key deletes the last character, another dismisses the
 * popup, and tapping the field reopens it. addString appends to the shared buffer and redraws. At
 * the sixth character it closes the keypad and hands the string to the callback. The keypad also
 * appears whenever window focus changes, unless that is turned off through showKeBoard.
 */
package com.obradex.alliance.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obradex.alliance.R;

/**
 * 自定义支付输入框。
 */

public class SfPayPassWordView extends LinearLayout {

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
    private int mCircleRadius = 8;
    /**
     * 圆圈颜色。
     */
    private int mCircleColor = Color.WHITE;

    /**
     * 格子数量。
     */
    private int cellNumber = 6;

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
     * When this is null, a completed entry neither closes the keypad nor is reported.
     */
    private CallBack mCallBack;
    private Context context;
    /**
     * Keypad popup, created once in init and shown at the bottom of this view's window.
     */
    private PopupWindow popupWindow;

    /**
     * Read on each window focus change. When false, the keypad does not appear automatically.
     */
    private boolean isShowKeyBoard = true;



    public SfPayPassWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SfPayPassWordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("InflateParams")
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        mLineColor = context.getResources().getColor(R.color.tv_2);
        mCircleColor = context.getResources().getColor(R.color.tv_1);
        // Full width, wrapped height and a transparent background, so only the key_board layout is
        // visible.
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.key_board, null);
        popupWindow.setContentView(view);
        LinearLayout one = view.findViewById(R.id.one);
        LinearLayout two = view.findViewById(R.id.two);
        LinearLayout three = view.findViewById(R.id.three);
        LinearLayout four = view.findViewById(R.id.four);
        view.findViewById(R.id.down).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Rows one to three each have three typing keys at children 0–2. In row four, child 1
        // types its label and child 2 deletes. Each typing key appends its own button text, so the
        // labels must be the characters to enter.
        four.getChildAt(1).setOnClickListener(v -> {
            addString(((Button) v).getText().toString());
        });
        four.getChildAt(2).setOnClickListener(v -> {
            // Backspace does nothing on an empty buffer. Otherwise it drops the last character and
            // redraws.
            if(!TextUtils.isEmpty(mString)){
                mString.deleteCharAt(mString.length() - 1);
                invalidate();
            }
        });
        for (int i = 0; i < 3; i++) {
            one.getChildAt(i).setOnClickListener(v -> {
                addString(((Button) v).getText().toString());
            });
            two.getChildAt(i).setOnClickListener(v -> {
                addString(((Button) v).getText().toString());
            });
            three.getChildAt(i).setOnClickListener(v -> {
                addString(((Button) v).getText().toString());
            });
        }
        // Tapping the field opens the keypad only if it is not already showing.
        this.setOnClickListener(v -> {
            openKeyBoard();
        });


    }

    /**
     * 添加字符串到此View。
     *
     * @param s
     */
    private void addString(String s) {
        // Characters are accepted only while the buffer is below cellNumber, so extra key presses
        // are ignored once six are typed.
        if (mString.length() < cellNumber) {
            mString.append(s);
            invalidate();
            if (mString.length() == cellNumber) {
                // The keypad is closed before the callback runs. Without a callback, both steps
                // are skipped and the keypad stays up.
                if (mCallBack != null) {
                    closeKeyBoard();
                    mCallBack.onStringSuccess(mString.toString());
                }
            }else if(mString.length() > cellNumber){
                Toast.makeText(context,"密码最多"+cellNumber+"位！",Toast.LENGTH_LONG).show();
            }
        }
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

        // For example, 540 px wide over 6 cells gives itemSize 90 and dividers at 90, 180 … 540.
        itemSize = mWidth/(float)1/cellNumber;
        for (int i = 0; i < cellNumber; i++) {
            canvas.drawLine(itemSize*(i + 1), 0, itemSize*(i + 1), mHeight, getItemLinePaint());
        }
    }

    private void doCircle(Canvas canvas) {
        for (int i = 0; i < mString.length(); i++) {
            // Dot i is centered at itemSize/2 + itemSize·i, so with itemSize 90 the first dot is
            // at x = 45. An mCircleRadius of 8 dp at density 2.0 gives a 16 px radius.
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

    private Paint getCirclePaint() {
        Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStrokeWidth(dip2px(mCircleWidth));
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setAntiAlias(true);
        return mCirclePaint;
    }

    public int dip2px(double dpValue) {
        double scale = context.getResources().getDisplayMetrics().density;
        // For example, 8 dp at density 2.0 gives 16 + 0.5 = 16.5, which is cast to 16.
        return (int) (dpValue * scale + 0.5);
    }
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs both when the window gains focus and when it loses it. Unless showKeBoard(false)
        // was called beforehand, the keypad is shown at the bottom each time.
        if(!isShowKeyBoard){
            return;
        }
        popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    public void showKeBoard(boolean isShowKeyBoard){
            this.isShowKeyBoard = isShowKeyBoard;
    }
    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    /**
     * 关闭键盘。
     */
    public void closeKeyBoard() {
        // The null check and the isShowing check make repeated calls harmless.
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
    /**
     * 打开键盘。
     */
    public void openKeyBoard() {
        if (popupWindow != null && !popupWindow.isShowing()){
            popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
        }
    }
    /**
     * 清空字符串。
     */
    public void clearString() {
        // Clears the dots but leaves the keypad open or closed as it was.
        mString.setLength(0);
        invalidate();

    }
    /**
     * 判断是否正在显示密码键盘
     */
    public boolean isKeyBoardOpen(){
        // Reflects the popup's own state, whether it was opened by focus change, by a tap or by
        // openKeyBoard.
        return popupWindow.isShowing();
    }

    public interface CallBack {
        public void onStringSuccess(String str);
    }
}
