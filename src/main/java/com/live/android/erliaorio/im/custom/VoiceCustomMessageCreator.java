/*
 * Parcelable creator for VoiceCustomMessage: createFromParcel rebuilds a message through its
 * Parcel constructor, and newArray allocates typed arrays.
 */
package com.live.android.erliaorio.im.custom;

import android.os.Parcel;
import android.os.Parcelable;

class VoiceCustomMessageCreator implements Parcelable.Creator<VoiceCustomMessage> {
    public VoiceCustomMessageCreator() {
    }

    public VoiceCustomMessage createFromParcel(Parcel source) {
        return new VoiceCustomMessage(source);
    }

    public VoiceCustomMessage[] newArray(int size) {
        return new VoiceCustomMessage[size];
    }
}
