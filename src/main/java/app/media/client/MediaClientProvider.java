/*
 * Static entry point that hands the context on to MediaUnitClientImpl.getInstance.
 */
package app.media.client;

import android.content.Context;

public class MediaClientProvider {
    public static MediaUnitClientImpl getClient(Context context) {
        return MediaUnitClientImpl.getInstance(context);
    }
}
