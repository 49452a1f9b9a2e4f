package com.facebook.drawee.interfaces;

import android.net.Uri;

/**
 * Stand-in for Fresco's simple controller builder (com.facebook.drawee.interfaces): a builder
 * given the URI to show.
 */
public interface SimpleDraweeControllerBuilder {
    SimpleDraweeControllerBuilder setUri(Uri uri);

    SimpleDraweeControllerBuilder setUri(String uriString);

    DraweeController build();
}
