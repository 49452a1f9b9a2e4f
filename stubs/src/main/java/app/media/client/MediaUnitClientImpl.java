package app.media.client;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for the OPPO ColorOS OCS media-unit (karaoke) client (app.media.client): the OPPO
 * media service does not exist here, so binding finds no service and no client is registered.
 */
public class MediaUnitClientImpl {
    private static MediaUnitClientImpl instance;

    final Context context;
    final IBinder token = new Binder();
    MediaUnitService service;

    private MediaUnitClientImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MediaUnitClientImpl getInstance(Context context) {
        if (instance == null) {
            instance = new MediaUnitClientImpl(context);
        }
        return instance;
    }

    /**
     * No device here offers the media-unit service: the bind is refused as on a phone without it.
     */
    void bindService() {
        Log.w("MediaUnitClientImpl", "media unit service not available");
    }
}
