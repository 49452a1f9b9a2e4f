/*
 * Reads a stream to its end one byte at a time, dropping every carriage-return byte, and decodes
 * the remaining bytes as UTF-8. Stripping before decoding cannot split characters, because UTF-8
 * multi-byte sequences never contain that byte value.
 */
package com.live.android.erliaorio.net.callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    /**
     * 读取字符流
     */
    public static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int lineSize = 0;
        while (true) {
            int ch = is.read();
            if (ch == -1) break;
            if (ch == '\r') continue;
            lineSize++;
            bo.write(ch);
        }
        // lineSize counts kept bytes, not lines, so an empty stream or one with a single kept byte
        // gives null; for example "\r\n" keeps only one byte and returns null.
        return lineSize > 1 ? new String(bo.toByteArray(), "UTF-8") : null;
    }
}
