/*
 * Sizes and empties the app's internal and external cache directories by walking them recursively.
 * Sizes are summed in bytes and then formatted for display.
 */
package com.tomtaw.model.base.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存目录（内部与外部 cache）的大小统计与清理。
 */
public class DataCacheManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir() can return null when shared storage is unavailable, and
        // getFolderSize counts null as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /** 删除目录下的内容，保留目录本身 */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles() returns null on an I/O error, in which case nothing under this directory is
        // deleted.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory is emptied first, because File.delete does not remove a non-empty
            // directory.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // For example, 1536 bytes give 1.5 KB, formatted "1.50KB". 3145728 bytes give 3.0 MB,
        // formatted "3.00MB".
        double kb = size / 1024d;
        if (kb < 1) {
            // Anything under 1024 bytes shows as "0MB" rather than as a byte count.
            return "0MB";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
