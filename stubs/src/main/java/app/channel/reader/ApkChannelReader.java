package app.channel.reader;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Stand-in for the fallback channel reader of the ByteDance channel SDK (app.channel.reader):
 * reads the channel text kept in the APK's ZIP comment.
 */
public final class ApkChannelReader {

    private ApkChannelReader() {
    }

    /**
     * Returns the trimmed ZIP comment, or null when the file has none or cannot be read.
     */
    public static String readChannelId(File apk) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(apk);
            String comment = zip.getComment();
            return comment == null || comment.trim().length() == 0 ? null : comment.trim();
        } catch (IOException e) {
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
