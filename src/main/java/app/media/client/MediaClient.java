/*
 * Passes its context and looper to int__2 and answers try__4 with the fixed string MEDIA_CLIENT.
 */
package app.media.client;

import android.content.Context;
import android.os.Looper;

public class MediaClient extends com.coloros.ocs.base.common.do_.int__2 {
    protected MediaClient(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public String try__4() {
        return "MEDIA_CLIENT";
    }
}
