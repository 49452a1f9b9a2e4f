/*
 * Parcelable creator for TextCustomMessage: createFromParcel rebuilds a message through its Parcel
 * constructor, and newArray allocates typed arrays.
 */
package com.live.android.erliaorio.im.custom;

import android.os.Parcel;
import android.os.Parcelable;

class TextCustomMessageCreator implements Parcelable.Creator<TextCustomMessage> {
    public TextCustomMessageCreator() {
    }

    public TextCustomMessage createFromParcel(Parcel source) {
        return new TextCustomMessage(source);
    }

    public TextCustomMessage[] newArray(int size) {
        return new TextCustomMessage[size];
    }
}
