/*
 * Delivers image-load results on the given looper's thread: message 101 becomes a success callback
 * carrying its URL list, and other messages fall through to the base Handler.
 */
package app.share.image;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import app.share.loader.ImageLoadListener;

final class ImageShareHandler
        extends Handler
{
    final ImageLoadListener callback;

    ImageShareHandler(Looper looper, ImageLoadListener callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what != 101) {
            super.handleMessage(msg);
            return;
        }
        Bundle data = msg.getData();
        // This is null if the bundle has no "images" key, and it is passed on as is.
        ArrayList<String> imageUrls = data.getStringArrayList("images");
        callback.onImagesReady(0, imageUrls);
    }
}
