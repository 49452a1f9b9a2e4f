/*
 * Stream helpers: close a stream without throwing, and drain a stream into a byte array.
 */
package app.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    /**
     * A null stream is ignored, and an IOException from close is swallowed.
     */
    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * Reads at most 100 bytes per call into the 1024-byte buffer and stops at the first read of 0
     * or -1. A 250-byte stream takes reads of 100, 100, 50, then -1. Returns null if memory runs
     * out; an IOException goes to the caller.
     */
    public static final byte[] readAllBytes(InputStream inputStream) throws IOException {
        byte[] bytes;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        bytes = null;

        try {

            while (true) {
                int read = inputStream.read(buffer, 0, 100);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    bytes = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                    break;
                }
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            LogUtil.info(outOfMemoryError.toString());
        }

        return bytes;
    }
}
