/*
 * Recursive helpers for cache folders: one sums file sizes, one turns a byte count into a short
 * string, and one deletes a tree depth first.
 */
package com.evlalio.baselib.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * Cache folder size and removal.
 */
public class FileCacheUtils {

    /**
     * @return total bytes of the files under file (recursive)
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles is null for a plain file or a missing path, so a file counts its own
            // length and a missing path counts 0.
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * @return "0KB" below 1 KB, otherwise e.g. "12.34KB", "1.5MB", "2.1GB"
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Example: 1536 bytes gives 1.5 KB, which is below 1 MB, so the result is "1.5KB".
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        // Rounds half up to two places and drops trailing zeros: 12.345 becomes "12.35" and 2.0
        // becomes "2"; toPlainString keeps 10 as "10", not "1E+1".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * Deletes everything under filePath, and filePath itself when deleteThisPath is true.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children go first because File.delete removes a directory only when it is empty.
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
