package com.obradex.alliance.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes bitmaps to files. */
public class BitmapUtil {

    /** Saves the bitmap as a JPEG at path. */
    public static void saveBitmap(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG at quality 100. Any transparency in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
