/*
 * Loads a whole file from a path into memory, either as text decoded with the platform default
 * charset or as raw bytes. Both methods check that the file exists first and throw
 * FileNotFoundException with the path as its message.
 */
package com.midevio.phonemannager.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    /**
     * 读取文件内容为字符串（使用 StringBuilder）
     * @param filePath 文件路径
     * @return 文件内容字符串
     * @throws IOException 文件读取异常
     */
    public static String readFileAsString(String filePath) throws IOException {
        File file = new File(filePath);

        // 检查文件是否存在
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }

        // 检查文件大小
        if (file.length() > 1024 * 1024 * 1024) {
            // The limit is 1024*1024*1024 = 1,073,741,824 bytes, which keeps the int cast of the
            // length below within range.
            throw new IOException("File is too large");
        }

        StringBuilder builder = new StringBuilder((int) file.length());
        // InputStreamReader without a charset decodes with the platform default charset.
        InputStreamReader in = new InputStreamReader(new FileInputStream(filePath));
        char[] buf = new char[10240];
        int len;
        // Reads in chunks of 10240 chars until read returns -1 at end of file.
        while ((len = in.read(buf)) > 0) {
            builder.append(buf, 0, len);
        }
        in.close();
        return builder.toString();
    }
    public static byte[] readFileByBytes(String filePath) throws IOException {
        File file = new File(filePath);

        // 检查文件是否存在
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }

        // Sized to the file length up front, so the buffer seldom needs to grow.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] buf = new byte[1024];
            int len;
            while (-1 != (len = in.read(buf, 0, buf.length))) {
                outputStream.write(buf, 0, len);
            }
            return outputStream.toByteArray();
        } catch (IOException e) {
            // Rethrown unchanged; the finally block still runs first.
            throw e;
        } finally {
            try {
                // A close failure is printed, not thrown, so it cannot replace the returned bytes
                // or the original exception.
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream.close();
        }
    }
}
