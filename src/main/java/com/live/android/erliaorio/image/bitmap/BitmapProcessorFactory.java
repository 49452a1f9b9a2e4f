/*
 * Returns a new BitmapProcessorImpl on each call, since that class's constructor is protected.
 */
package com.live.android.erliaorio.image.bitmap;

public class BitmapProcessorFactory {
    public static BitmapProcessor create() {
        return new BitmapProcessorImpl();
    }
}
