package com.alipay.zoloz.toyger.algorithm;

/**
 * Stand-in for the ZOLOZ Toyger face state of one processed frame.
 */
public class FaceState {
    public boolean hasFace;
    /** Mean luma of the frame, 0 to 1. */
    public float brightness;
    /** True once enough good frames in a row were seen. */
    public boolean finished;
}
