/*
 * Its do__5 returns a new MediaClient built from the context and looper on each call; the feature
 * info and options are ignored.
 */
package app.media.client;

import android.content.Context;
import android.os.Looper;

import app.media.model.MediaFeatureInfo;

public class MediaClientFactory extends com.coloros.ocs.base.common.do_.do__2.do__3 {
    @Override
    public com.coloros.ocs.base.common.do_.do__2.try__2 do__5(Context context, Looper looper,
            MediaFeatureInfo featureInfo, Object options) {
        return new MediaClient(context, looper);
    }
}
