package com.obradex.alliance.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.obradex.alliance.global.XApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Decoding, scaling and saving of pictures. */
public class ImageUtils {

    /** Decodes the file sampled down so that it is not much larger than width x height. */
    public static Bitmap compressImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight and allocates no pixels, so the sample size
        // can be chosen before any memory is spent.
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sample = 1;
        // The sample doubles only while both halved sides stay at or above the target, so neither
        // side drops below it. For example, 3000 x 4000 towards 480 x 800 gives sample 4, decoding
        // 750 x 1000.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        // This must be reset before the second decode, or that decode again returns bounds only
        // and no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    /** Like BitmapFactory.decodeFile, with the stream closed here (null when the file can't be read). */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Decodes a photo for showing, sampled to about 480 x 800. */
    public static Bitmap getimage(String path) {
        return compressImage(path, 480, 800);
    }

    /** Saves the bitmap as a JPEG named name in the app folder dir and returns the file. */
    public static File saveBitmapFile(Bitmap bitmap, String name, String dir) throws IOException {
        // The folder is under the app's private files directory; dir may be a nested path, since
        // mkdirs creates every missing parent.
        File folder = new File(XApplication.getContext().getFilesDir(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is written as a JPEG at quality 90, and an existing file of the same name
            // is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Draws the view into a new width x height bitmap. */
    public static Bitmap convertViewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view draws at its current laid-out size; pixels outside width x height are cut off.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
