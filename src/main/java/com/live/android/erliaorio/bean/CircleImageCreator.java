/*
 * Parcelable creator for CircleImage: rebuilds an instance through its Parcel constructor and
 * allocates typed arrays whose slots start null.
 */
package com.live.android.erliaorio.bean;

import android.os.Parcel;
import android.os.Parcelable;

class CircleImageCreator implements Parcelable.Creator<CircleImage> {
    @Override
    public CircleImage createFromParcel(Parcel source) {
        return new CircleImage(source);
    }

    @Override
    public CircleImage[] newArray(int size) {
        return new CircleImage[size];
    }
}
