/*
 * Reads a whole file into memory and returns its bytes as Base64 text, or "" on any failure.
 */
package com.taltarex.sanheconsumer.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片转Base64
 */
public class ImgEscapeUtils {

    //读取图片文件并转为Base64字符串; "" when the file cannot be read
    public static String bitmapToString(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The file is copied in 8 KB chunks until read() returns -1 at end of file. Only the n
            // bytes actually read from each chunk are written.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            // Base64.DEFAULT breaks the output into lines of 76 characters with newlines.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return "";
        }
    }
}
