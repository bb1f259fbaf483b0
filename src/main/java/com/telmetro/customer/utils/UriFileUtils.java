/*
 * Holds one stateless static helper that turns a picked video's Uri into a path string.
 */
package com.telmetro.customer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 与文件路径的转换
 */
public class UriFileUtils {

    /**
     * 取选中视频的文件路径：file:// 直接取路径，content:// 从媒体库查 DATA 列。查不到时返回 null
     */
    public static String getVideoPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Video.Media.DATA};
        // Any scheme other than file, not only content, goes to this resolver query.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                // A provider without the DATA column leaves path null instead of throwing.
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            // Closed whenever the query returned a cursor, whether or not a row was found.
            cursor.close();
        }
        return path;
    }
}
