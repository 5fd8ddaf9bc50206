/*
 * Renders text as a square QR code Bitmap with ZXing, optionally with a logo pasted over its
 * center. Both paths encode the text as UTF-8 into a BitMatrix, copy it row by row into an ARGB
 * pixel array (set bit black, clear bit white) and build the Bitmap from that array. The logo path
 * also raises error correction to level H and stores the logo's half-side in the shared static
 * IMAGE_HALFWIDTH. It scales the logo to that square and takes the pixels inside the square from
 * the logo instead of the matrix. Both return null when encoding throws a WriterException.
 */
package com.obradex.alliance.utils.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class CodeUtils {
    /**
     * Half the side of the logo square in pixels. createQRCodeWithLogo overwrites it with size /
     * 10 on every call, so the starting 50 matches what a 500-pixel code would get anyway.
     */
    private static int IMAGE_HALFWIDTH = 50;// 宽度值，影响中间图片大小

    public static Bitmap createQRCode(String msg) {
        // Uses a 500 by 500 pixel output when no size is given.
        return createQRCode(msg, 500);
    }


    public static Bitmap createQRCode(String msg, int size) {
        Bitmap mBitmap = null;
        BitMatrix bitMatrix;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            bitMatrix = new QRCodeWriter().encode(msg, BarcodeFormat.QR_CODE, size, size, hints);
            int width = size;// 二维码的宽
            int height = size;// 二维码的高
            int[] pixels = new int[width * height];// 保存二维码图片的像素颜色值
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: pixel (x, y) sits at y * width + x, which matches the
                        // stride of width passed to setPixels.
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Stays null when encoding failed, so callers must handle a null Bitmap.
        return mBitmap;
    }


    public static Bitmap createQRCodeWithLogo(String msg, Bitmap bitmap) {
        // Uses the same 500-pixel default as createQRCode.
        return createQRCodeWithLogo(msg, 500, bitmap);
    }

    public static Bitmap createQRCodeWithLogo(String msg, int size, Bitmap bitmap) {
        Bitmap mBitmap = null;
        BitMatrix bitMatrix;
        try {
            // For size 500 this gives 50, so the logo occupies a 100 by 100 square.
            IMAGE_HALFWIDTH = size / 10;
            Hashtable<EncodeHintType, Object> hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置二维码的纠错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            bitMatrix = new QRCodeWriter().encode(msg, BarcodeFormat.QR_CODE, size, size, hints);
            int width = bitMatrix.getWidth();// 矩阵宽度
            int height = bitMatrix.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;


            // 缩放处理
            Matrix m = new Matrix();
            // Each axis is scaled on its own. A 200 by 100 logo with half-width 50 gets sx 0.5 and
            // sy 1.0, so it ends up exactly 100 by 100 whatever its shape.
            float sx = (float) 2 * IMAGE_HALFWIDTH / bitmap.getWidth();
            float sy = (float) 2 * IMAGE_HALFWIDTH / bitmap.getHeight();
            m.setScale(sx, sy);
            // 重新构造图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), m, false);

            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The bounds are strict. With halfW 250 and half-width 50, x runs 201 to 299,
                    // so getPixel reads logo columns 1 to 99 and stays inside the 100-pixel scaled
                    // logo.
                    if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                            && y > halfH - IMAGE_HALFWIDTH && y < halfH
                            + IMAGE_HALFWIDTH) {
                        //该位置用于存放图片信息
                        //记录图片每个像素信息
                        pixels[y * size + x] = bitmap.getPixel(x - halfW
                                + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                    } else {
                        // Outside the logo square, pixels follow the matrix exactly as in
                        // createQRCode.
                        if (bitMatrix.get(x, y)) {// bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                            pixels[y * size + x] = Color.BLACK;
                        } else {
                            pixels[y * size + x] = Color.WHITE;
                        }
                    }
                }
            }
            mBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(pixels, 0, size, 0, 0, size, size);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return mBitmap;
    }
}
