package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A cover photo of a user's profile (UserDetailInfo.photeList): pic is the thumbnail and picHD the
 * full picture. Unlike Photo, the id is a long and is used to delete the photo.
 */
public class PhotoInfo implements Serializable {

    private long id;
    private String pic;
    private String picHD;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicHD() {
        return picHD;
    }

    public void setPicHD(String picHD) {
        this.picHD = picHD;
    }
}
