/*
 * Holds the latest frame data and detector bitmap behind getters; CallbackHandler reads both when
 * it builds a state update.
 */
package com.alipay.zoloz.toyger.service;

import com.alipay.zoloz.toyger.algorithm.FrameData;
import com.alipay.zoloz.toyger.algorithm.TgBitmapData;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FrameHolder {
    /**
     * Shared static pattern with millisecond resolution, using underscores and hyphens so that the
     * output contains no spaces or colons.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US);

    private FrameData frameData;
    private TgBitmapData detector;

    public TgBitmapData getDetector() {
        return detector;
    }

    public FrameData getFrameData() {
        return frameData;
    }
}
