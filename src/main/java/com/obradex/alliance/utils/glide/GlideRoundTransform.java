/*
 * A Glide bitmap transformation that centre-crops to the requested size and then rounds the
 * corners by a pixel radius worked out from dp. equals, hashCode and updateDiskCacheKey all depend
 * only on ID and the radius, so Glide's caches treat two transforms with the same radius as one.
 */
package com.obradex.alliance.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Crops the picture to the target's shape and rounds its corners by radiusDp. */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.obradex.alliance.utils.glide.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Converts dp to pixels once; e.g. radiusDp 4 at density 2.75 gives round(11.0) = 11 px.
        radius = Math.round(context.getResources().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the output's edges rather than on the
        // source's.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
