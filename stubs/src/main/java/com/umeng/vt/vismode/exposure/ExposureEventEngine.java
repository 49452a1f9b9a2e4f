package com.umeng.vt.vismode.exposure;

/**
 * Stand-in for the Umeng visual-tracking exposure engine (com.umeng.vt.vismode.exposure): counts
 * the pages that went away; exposures are not reported, as there is no Umeng service here.
 */
public class ExposureEventEngine {
    private static final ExposureEventEngine INSTANCE = new ExposureEventEngine();
    private int pagesGone;

    public static ExposureEventEngine getInstance() {
        return INSTANCE;
    }

    public synchronized void onPageDisAppear() {
        pagesGone++;
    }
}
