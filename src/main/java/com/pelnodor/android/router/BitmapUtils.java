package com.pelnodor.android.router;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.pelnodor.android.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Decodes the image at imagePath, shrinks it to at most maxWidth and rotates it by orientation
     * degrees. Returns null if imagePath is null or decoding fails. A maxWidth of 0 or less keeps
     * the original width.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri imagePath,
                                          int maxWidth, int orientation) {
        if (imagePath == null) return null;

        Bitmap bitmap = null;
        Bitmap originBitmap = null;
        InputStream stream = null;
        try {
            String filePath = FileUtils.getFilePath(context, imagePath);
            final BitmapFactory.Options options = new BitmapFactory.Options();

            // Get bitmap info, but notice that bitmap is null now
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            int imageWidth = options.outWidth;

            // Never upscale: an image narrower than maxWidth keeps its own width, so the sample
            // size below is at least 1.
            if (maxWidth <= 0 || imageWidth < maxWidth) maxWidth = imageWidth;

            options.inJustDecodeBounds = false;
            // Integer sample factor, e.g. 3000 wide with maxWidth 1080 gives 2, decoding about
            // 1500 wide; scaleBitmapToWidth then brings it to exactly 1080.
            options.inSampleSize = imageWidth / maxWidth;
            originBitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            App.logException(e, new String[]{"BitmapSizeUtil"});
        } finally {
            if (stream != null)
                try {
                    stream.close();
                } catch (IOException ex) {
                    App.logException(ex, new String[]{"BitmapSizeUtil"});
                }
        }

        if (originBitmap != null) {
            bitmap = scaleBitmapToWidth(originBitmap, maxWidth);
            if (orientation != 0) {
                Matrix matrix = new Matrix();
                // Rotates about the centre of the scaled bitmap; createBitmap fits the result, so
                // 90 or 270 swaps width and height.
                matrix.setRotate(orientation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                // Only rotatedBitmap is returned, so the scaled bitmap's pixels are freed here.
                bitmap.recycle();
                bitmap = rotatedBitmap;
            }
        }
        return bitmap;
    }

    /**
     * Sizes are truncated, e.g. 1500 x 0.72 gives 1080.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix scaleMat = new Matrix();
        scaleMat.postScale(scale, scale);

        if (bitmap == null || bitmap.isRecycled()) return null;
        int width = (int) (bitmap.getWidth() * scale);
        int height = (int) (bitmap.getHeight() * scale);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Scale is capped at 1, so a bitmap is never enlarged. Null or recycled input gives null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int dstWidth) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        float scale = Math.min((float) dstWidth / bitmap.getWidth(), 1f);
        if ((scale - 1) > 0.01) {
            return bitmap;
        }
        return scaleBitmap(bitmap, scale);
    }

    /**
     * Encodes at JPEG quality 100. Returns null if compress reports failure; bitmap must not be
     * null.
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        byte[] byteArray = null;
        try {
            baos = new ByteArrayOutputStream();
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)) {
                byteArray = baos.toByteArray();
            }
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException ex) {
                    App.logException(ex, new String[]{"BitmapSizeUtil"});
                }
            }
        }
        return byteArray;
    }


}
