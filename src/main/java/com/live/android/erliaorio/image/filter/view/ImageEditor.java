package com.live.android.erliaorio.image.filter.view;

/**
 * State of one crop session that the crop view reads and sets: whether touches are locked,
 * whether the user is picking one of several boxes, and the box picked.
 */
public class ImageEditor {

    /**
     * While true the crop view ignores touches.
     */
    boolean locked;

    /**
     * While true a touch picks the box under the finger instead of moving or resizing it.
     */
    boolean selectingBox;

    /**
     * The box the user picked, or null before a pick.
     */
    CropBox selectedBox;
}
