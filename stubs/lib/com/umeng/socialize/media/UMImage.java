// Stand-in for Umeng share's UMImage (com.umeng.socialize): an image to share, from a bitmap, a resource or a path/URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String pathOrUrl) {
        source = pathOrUrl;
    }

    @Override
    public String toString() {
        return source + " " + super.toString();
    }
}
