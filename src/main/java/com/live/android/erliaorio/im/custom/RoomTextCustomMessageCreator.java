/*
 * Parcelable creator for RoomTextCustomMessage: createFromParcel rebuilds a message through its
 * Parcel constructor, and newArray allocates typed arrays.
 */
package com.live.android.erliaorio.im.custom;

import android.os.Parcel;
import android.os.Parcelable;

class RoomTextCustomMessageCreator implements Parcelable.Creator<RoomTextCustomMessage> {
    public RoomTextCustomMessageCreator() {
    }

    public RoomTextCustomMessage createFromParcel(Parcel source) {
        return new RoomTextCustomMessage(source);
    }

    public RoomTextCustomMessage[] newArray(int size) {
        return new RoomTextCustomMessage[size];
    }
}
