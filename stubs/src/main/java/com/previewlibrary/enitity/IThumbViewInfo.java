package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * Stand-in for ZoomPreviewPicture's item type (com.previewlibrary.enitity): one image to preview,
 * with the on-screen bounds of its thumbnail; it travels to the preview screen in the intent.
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
