package com.facebook.drawee.backends.pipeline;

import android.content.Context;

/**
 * Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline). The served Fresco
 * loads native libraries that do not run on the JVM; this stand-in's controllers load through
 * Glide instead.
 */
public class Fresco {
    private static Context context;

    private Fresco() {
    }

    public static void initialize(Context context) {
        Fresco.context = context.getApplicationContext();
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
