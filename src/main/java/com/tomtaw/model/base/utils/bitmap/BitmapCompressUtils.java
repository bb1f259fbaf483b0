/*
 * Decodes an image file at a reduced size, and writes a Bitmap to a file as JPEG at quality 80.
 */
package com.tomtaw.model.base.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressUtils {

    /**
     * 按 2 的幂缩小采样解码图片，使长边不超过 maxSize。
     */
    public static Bitmap decodeSampledBitmapFromResource(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Example with 4000×3000 and maxSize 1000: 4000 > 1000 gives 2, 2000 > 1000 gives 4, and
        // at 1000 the loop stops, so the image decodes near 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > maxSize) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以 JPEG 压缩写入文件，成功返回 true。
     */
    public static boolean compressBmpToFile(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        } finally {
            // Closed in finally so the file handle is released whether compress succeeds, fails or
            // throws.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
