package com.live.android.erliaorio.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * An image of a circle post (JSON key url). bounds is the on-screen rectangle of its thumbnail,
 * set just before the preview opens so the preview can animate from it.
 */
public class CircleImage implements IThumbViewInfo {

    public static final Parcelable.Creator<CircleImage> CREATOR = new CircleImageCreator();

    private String url;
    private Rect bounds;

    public CircleImage() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    CircleImage(Parcel in) {
        this.url = in.readString();
        this.bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    /**
     * Circle posts hold only pictures, so there is no video to play.
     */
    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }
}
