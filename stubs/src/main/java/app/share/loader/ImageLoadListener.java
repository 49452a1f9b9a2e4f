package app.share.loader;

import java.util.ArrayList;

/**
 * Stand-in for the QQ Connect SDK share image-loader listener (app.share.loader): told when the
 * share's images are ready or failed to load.
 */
public interface ImageLoadListener {
    void onImagesReady(int errorCode, ArrayList<String> imageUrls);

    void onImageError(int errorCode, String error);
}
