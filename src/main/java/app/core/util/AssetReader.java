/*
 * Loads a whole asset file into bytes, from either a Context or a Resources, by way of
 * StreamUtils.
 */
package app.core.util;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
    /**
     * Returns null if opening or reading throws IOException, which is logged, or if memory runs
     * out. The stream is closed in every case, even when open failed and it is still null.
     */
    public static byte[] readAsset(Context context, String path) {
        InputStream is = null;
        byte[] contentBytes = null;

        try {
            is = context.getAssets().open(path);
            contentBytes = StreamUtils.readAllBytes(is);
        } catch (IOException e) {
            LogUtil.error(e);
        } finally {
            StreamUtils.closeQuietly(is);
        }

        return contentBytes;
    }

    /**
     * Same steps as the Context overload, using the asset manager of the Resources.
     */
    public static byte[] readAsset(Resources resources, String fileName) {
        InputStream is = null;
        byte[] contentBytes = null;

        try {
            is = resources.getAssets().open(fileName);
            contentBytes = StreamUtils.readAllBytes(is);
        } catch (IOException e) {
            LogUtil.error(e);
        } finally {
            StreamUtils.closeQuietly(is);
        }

        return contentBytes;
    }
}
