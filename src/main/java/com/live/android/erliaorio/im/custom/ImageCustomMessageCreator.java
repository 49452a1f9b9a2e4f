/*
 * Parcelable creator for ImageCustomMessage: createFromParcel rebuilds a message through its
 * Parcel constructor, and newArray allocates typed arrays for Android.
 */
package com.live.android.erliaorio.im.custom;

import android.os.Parcel;
import android.os.Parcelable;

class ImageCustomMessageCreator implements Parcelable.Creator<ImageCustomMessage> {
    public ImageCustomMessageCreator() {
    }

    public ImageCustomMessage createFromParcel(Parcel source) {
        return new ImageCustomMessage(source);
    }

    public ImageCustomMessage[] newArray(int size) {
        return new ImageCustomMessage[size];
    }
}
