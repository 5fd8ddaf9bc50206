/*
 * Full-width, transparent dialog that shows an image, which follows drags and pinches made on an
 * SfSlideView overlay. init measures the screen and inflates the layout. It records the image's
 * resting position and height once the image is laid out, then installs a SlideListener. Drags
 * move the image and fade the surrounding views by the total distance dragged. Pinches scale the
 * image up to a limit derived from the screen height, and release snaps position and opacity back.
 * Per-gesture state (totalY, scaleMulitpeNow, isDown) is reset on each finger down.
 */
package com.obradex.alliance.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obradex.alliance.R;
import com.vise.log.ViseLog;

public class SfImgaeBrowseDialog extends Dialog {


    private Context mContext;
    /**
     * Margin in dp kept at both top and bottom when computing the largest allowed image height.
     */
    private int margin = 10;
    //获取屏幕的大小
    private float windowHeight,
            windowWidth;
    /**
     * imgY and ImageTrueHeight are the image's laid-out Y and height, captured once after layout.
     * ImageMaxHeight is the screen height minus both margins.
     */
    private float imgY,ImageMaxHeight,ImageTrueHeight;
    private float totalY;
    /**
     * scaleMultiple is the upper zoom bound, ImageMaxHeight / ImageTrueHeight. scaleMulitpeNow is
     * the scale reached so far in the current pinch.
     */
    private float scaleMultiple;
    private float scaleMulitpeNow;
    private boolean isDown;
    public SfImgaeBrowseDialog(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SfImgaeBrowseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    protected SfImgaeBrowseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        init();
    }

    private void init() {

        final WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        windowHeight = display.getHeight();
        windowWidth = display.getWidth();

        // For example, on a screen 1920 px tall at density 3.0, dip2px(20) = 60.5, so
        // ImageMaxHeight = 1859.5 px.
        ImageMaxHeight = windowHeight - dip2px(margin*2);

        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);//消除边距
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//刷新大小
        this.setContentView(R.layout.image_browse_dialog);

        final View main = findViewById(R.id.main);
        main.setAlpha(1);
        final SfSlideView view = findViewById(R.id.baffle);
        final TextView page = findViewById(R.id.page);
        final TextView save = findViewById(R.id.save);
        final ImageView img = findViewById(R.id.img);
        // Posted so the values are read after the image has been laid out; before that, getHeight
        // returns 0. With ImageMaxHeight 1859.5 and an image 620 px tall, scaleMultiple is about
        // 3.0.
        img.post(()-> {
                imgY = img.getY();
                ImageTrueHeight = img.getHeight();
                scaleMultiple = ImageMaxHeight / ImageTrueHeight;
        });


        view.setSlideListener(new SfSlideView.SlideListener() {
            @Override
            public void slideDown() {
                // Resets per-gesture state: the zoom animators start from 0, and the first drag
                // restarts the fade from full opacity.
                totalY = 0;
                scaleMulitpeNow = 0;
                isDown = true;
            }

            @Override
            public void slideUnClose() {
                // Zero-duration animators return the image to its recorded Y and set the
                // background and text to full opacity, with no visible transition.
                ObjectAnimator translationY = ObjectAnimator.ofFloat(img, "y", new float[]{img.getY(), imgY });
                translationY.setDuration(0).start();
                ObjectAnimator.ofFloat(main, "alpha", new float[]{main.getAlpha(), 1}).setDuration(0).start();
                ObjectAnimator.ofFloat(save, "alpha", new float[]{main.getAlpha(), 1}).setDuration(0).start();
                ObjectAnimator.ofFloat(page, "alpha", new float[]{main.getAlpha(), 1}).setDuration(0).start();
            }

            @Override
            public void slideClose() {

            }

            @Override
            public void slideZoom(float scal) {
                ViseLog.e(ImageTrueHeight + "/" + ImageMaxHeight);
                // The scale is clamped to [1, scaleMultiple]. For example, a pinch ratio of 4.2
                // with scaleMultiple 3.0 becomes 3.0, and 0.7 becomes 1.
                if (scal < 1) {
                    scal = 1;
                } else if (scal > scaleMultiple) {
                    scal = scaleMultiple;
                }
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(img, "scaleY", new float[]{scaleMulitpeNow, scal});
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(img, "scaleX", new float[]{scaleMulitpeNow, scal});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleY);
                animatorSet.playTogether(scaleX);
                animatorSet.setDuration(0).start();
                // Stored so the next zoom step animates from the scale just applied.
                scaleMulitpeNow = scal;
            }

            @Override
            public void slideClick() {

            }

            @Override
            public void slideY(float startY, float everY) {
                ObjectAnimator translationY = ObjectAnimator.ofFloat(img, "y", new float[]{img.getY(), img.getY() + everY });
                translationY.setDuration(0).start();

                // The fade depends on the total drag in either direction. A 200 px drag gives (500
                // − 200) / 500 = 0.6, and 500 px or more gives 0.
                totalY += everY;
                float alpha = (500 - Math.abs(totalY)) / 500;
                float startAlpha = main.getAlpha();
                if (alpha < 0) {
                    alpha = 0;
                }
                // After a fresh finger down, the fade starts from 1 rather than from the current
                // alpha; the flag is then cleared.
                if (isDown) {
                    startAlpha = 1;
                }
                isDown = false;
                ObjectAnimator.ofFloat(main, "alpha", new float[]{startAlpha, alpha}).setDuration(0).start();
                ObjectAnimator.ofFloat(save, "alpha", new float[]{startAlpha, alpha}).setDuration(0).start();
                ObjectAnimator.ofFloat(page, "alpha", new float[]{startAlpha, alpha}).setDuration(0).start();
            }
        });

    }

    /**
     * Returns the unrounded value plus 0.5, so 20 dp at density 3.0 gives 60.5.
     */
    public float dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }
}
