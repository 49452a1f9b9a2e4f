package com.alipay.zoloz.toyger.image;

public class ImageData {

    // The base class holds no bytes and always throws.
    public byte[] getBytes() {
        // Throwing null raises a NullPointerException unless a subclass overrides this.
        throw null;
    }

}
