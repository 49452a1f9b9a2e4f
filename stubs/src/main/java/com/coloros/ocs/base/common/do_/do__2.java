package com.coloros.ocs.base.common.do_;

import android.content.Context;
import android.os.Looper;

import app.media.model.MediaFeatureInfo;

/**
 * Stand-in for the OPPO ColorOS OCS API descriptor (com.coloros.ocs.base.common, names as the
 * obfuscated SDK ships them): its client type and the builder that makes a client.
 */
public class do__2 {

    /**
     * A client of an OCS capability.
     */
    public interface try__2 {
    }

    /**
     * Builds the client of one capability.
     */
    public abstract static class do__3 {
        public abstract try__2 do__5(Context context, Looper looper, MediaFeatureInfo featureInfo, Object options);
    }
}
