/*
 * Turns the Uri returned by an image picker into a file path, trying file Uris, media document
 * Uris and plain content Uris in that order and reading the path from MediaStore's data column for
 * the last two; null means no path was found.
 */
package cn.brimetec.amms.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册：把选图返回的Uri转成文件路径
 */
public class AlbumUtils {

    /**
     * 取Uri对应的文件路径，取不到返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris exist from API 19; only those from the media documents provider are
        // resolved, every other document provider gives null.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(authority)) {
                // docId 形如 image:123
                String[] split = docId.split(":");
                // e.g. image:123 splits into image and 123, and 123 is looked up as the _ID among
                // external images.
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is queried directly for its data column.
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * 查询Uri的 _data 列（文件路径），查不到返回 null
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            // Query errors are printed and end as null, the same result as no matching row.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return with a found path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
