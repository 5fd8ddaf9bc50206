// Stand-in for Umeng share's UMImageMark (com.umeng.social.tool): a watermark bitmap and where it sits.
package com.umeng.social.tool;

import android.graphics.Bitmap;

public class UMImageMark {
    private int gravity;
    private Bitmap markBitmap;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMarkBitmap(Bitmap bitmap) {
        markBitmap = bitmap;
    }
}
