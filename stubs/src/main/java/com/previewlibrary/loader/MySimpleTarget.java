package com.previewlibrary.loader;

/**
 * Stand-in for ZoomPreviewPicture's load target (com.previewlibrary.loader): the app's loader
 * tells it when the image has been loaded.
 */
public interface MySimpleTarget {
    void onResourceReady();
}
