/*
 * Sums the bytes of a file, or recursively of a whole directory tree, and formats the total with
 * two decimals in B, KB, MB or GB, using steps of 1024.
 */
package com.taltarex.sanheconsumer.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小
 */
public class FileSizeUtil {

    //文件或文件夹的大小, as B/KB/MB/GB; a missing path gives "0B"
    public static String getAutoFileOrFilesSize(String path) {
        long size = path == null ? 0 : sizeOf(new File(path));
        DecimalFormat df = new DecimalFormat("0.00");
        // Bytes are shown as a whole number. For example, 1536 bytes fails this test and the next
        // one gives "1.50KB".
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024 * 1024 * 1024) return df.format(size / 1048576.0) + "MB";
        return df.format(size / 1073741824.0) + "GB";
    }

    private static long sizeOf(File file) {
        // A path that does not exist is not a directory, and File.length() gives 0 for it, so such
        // a path counts as 0 bytes.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles() is null when the directory cannot be read, and that directory then adds
        // nothing to the total.
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }
}
