/*
 * Shrinks image files so the longer side is at most a given size and re-encodes them, either into
 * a temporary file or into Base64 text. Both paths decode the file, scale by one factor that keeps
 * the aspect ratio, then try PNG, then JPEG, then WEBP if compression throws.
 */
package cn.brimetec.amms.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ImageUtils {
    public static File comPressBitmap(String filename) {
        return comPressBitmap(filename, 480);
    }

    /**
     * Returns null if writing the temporary file fails. The temp file is named from the current
     * time in milliseconds, keeps the source file's extension, and is deleted when the JVM exits.
     */
    public static File comPressBitmap(String filename, int maxSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(filename);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Images within maxSize keep their size. Example: 1920 by 1080 with maxSize 480 gives bili
        // 0.25 and 480 by 270.
        if (width > maxSize || height > maxSize) {
            float bili;
            if (width >= height) {
                bili = maxSize / width;
            } else {
                bili = maxSize / height;
            }
            // OPTIONS_RECYCLE_INPUT recycles the decoded bitmap, so only the returned thumbnail
            // may be used after this.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    (int) (width * bili), (int) (height * bili),
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        //压缩图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        } catch (Exception e) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } catch (Exception ee) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, baos);
                } catch (Exception eee) {
                }
            }

        }
        File file = null;
        try {
            file = File.createTempFile(new Date().getTime() + "", "." + filename.substring(filename.lastIndexOf(".") + 1));
            file.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    //压缩图片转成base64
    public static String imgToBase64(String filename) {
        // Scales to at most 1000 pixels on the longer side before encoding.
        return Base64.encodeToString(bitMapToByteArray(filename, 1000).toByteArray(), Base64.DEFAULT);
    }

    public static ByteArrayOutputStream bitMapToByteArray(String filename, int maxSize) {
        BitmapFactory.Options bfOptions = new BitmapFactory.Options();
        //暂时按照1/4的比率来扫描图片
        bfOptions.inJustDecodeBounds = false;
        // Decodes at a quarter of each dimension, so a 4000 by 3000 file loads as 1000 by 750
        // before the maxSize check.
        bfOptions.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(filename, bfOptions);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Bitmap bitmap1 = bitmap;
        if (width > maxSize || height > maxSize) {
            float bili;
            if (width >= height) {
                bili = maxSize / width;
            } else {
                bili = maxSize / height;
            }
            bitmap1 = ThumbnailUtils.extractThumbnail(bitmap,
                    (int) (width * bili), (int) (height * bili),
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        //压缩图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            bitmap1.compress(Bitmap.CompressFormat.PNG, 60, baos);
        } catch (Exception e) {
            try {
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            } catch (Exception ee) {
                try {
                    bitmap1.compress(Bitmap.CompressFormat.WEBP, 60, baos);
                } catch (Exception eee) {
                    throw eee;
                }
            }

        }
        // When scaling ran, the thumbnail call already recycled bitmap, and when it did not,
        // bitmap1 is the same object, so these checks keep either bitmap from being recycled
        // twice.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        if (!bitmap1.isRecycled()) {
            bitmap1.recycle();
            System.gc();
        }
        return baos;
    }

}
