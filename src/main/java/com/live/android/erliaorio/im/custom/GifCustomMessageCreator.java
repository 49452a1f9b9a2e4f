/*
 * Parcelable creator for GifCustomMessage: createFromParcel rebuilds a message through its Parcel
 * constructor, and newArray allocates typed arrays for Android.
 */
package com.live.android.erliaorio.im.custom;

import android.os.Parcel;
import android.os.Parcelable;

class GifCustomMessageCreator implements Parcelable.Creator<GifCustomMessage> {
    public GifCustomMessageCreator() {
    }

    public GifCustomMessage createFromParcel(Parcel source) {
        return new GifCustomMessage(source);
    }

    public GifCustomMessage[] newArray(int size) {
        return new GifCustomMessage[size];
    }
}
