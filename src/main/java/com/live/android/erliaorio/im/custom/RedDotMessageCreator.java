/*
 * Parcelable creator for RedDotMessage: createFromParcel rebuilds a message through its Parcel
 * constructor, and newArray allocates typed arrays.
 */
package com.live.android.erliaorio.im.custom;

import android.os.Parcel;
import android.os.Parcelable;

class RedDotMessageCreator implements Parcelable.Creator<RedDotMessage> {
    public RedDotMessageCreator() {
    }

    public RedDotMessage createFromParcel(Parcel source) {
        return new RedDotMessage(source);
    }

    public RedDotMessage[] newArray(int size) {
        return new RedDotMessage[size];
    }
}
