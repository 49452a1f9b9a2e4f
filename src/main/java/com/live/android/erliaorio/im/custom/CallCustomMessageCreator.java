/*
 * Parcelable creator for CallCustomMessage: Android calls createFromParcel to rebuild a message
 * through its Parcel constructor, and newArray to allocate typed arrays.
 */
package com.live.android.erliaorio.im.custom;

import android.os.Parcel;
import android.os.Parcelable;

class CallCustomMessageCreator implements Parcelable.Creator<CallCustomMessage> {
    public CallCustomMessageCreator() {
    }

    public CallCustomMessage createFromParcel(Parcel source) {
        return new CallCustomMessage(source);
    }

    public CallCustomMessage[] newArray(int size) {
        return new CallCustomMessage[size];
    }
}
