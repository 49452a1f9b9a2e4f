package com.coloros.ocs.base.common.do_;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for the OPPO ColorOS OCS base client (com.coloros.ocs.base.common, names as the
 * obfuscated SDK ships them): keeps the context and looper; subclasses name the client.
 */
public abstract class int__2 implements do__2.try__2 {
    protected final Context context;
    protected final Looper looper;

    public int__2(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public abstract String try__4();
}
