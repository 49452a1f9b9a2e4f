package com.facebook.imagepipeline.image;

/**
 * Stand-in for Fresco's image information (com.facebook.imagepipeline.image): the size of a
 * loaded image, handed to the controller listener.
 */
public interface ImageInfo {
    int getWidth();

    int getHeight();
}
