/*
 * Throttles and caps frame capture: each accepted frame starts a thread that adds its data to the
 * context, with at most one shot per second, and capture stops once ten frames are counted. A
 * handler on the constructing thread's looper clears the pending flag one second later through
 * ThrottleReset. Frames are taken only while the workspace's collection status is 1.
 */
package com.alipay.zoloz.toyger.frame;

import android.os.Handler;
import android.os.Looper;

import app.core.util.LogUtil;
import com.alipay.zoloz.toyger.algorithm.FrameData;
import com.alipay.zoloz.toyger.model.ToygerFrame;
import com.alipay.zoloz.toyger.service.ToygerContext;
import com.alipay.zoloz.toyger.workspace.RemoteConfig;

public class FrameShooter {

    ToygerContext context;
    int frameCount = 0;
    private RemoteConfig workspace;
    private boolean limitReached = false;
    private Handler handler;
    boolean shotPending;

    public FrameShooter(ToygerContext context, RemoteConfig toygerWorkspace) {
        this.context = context;
        this.workspace = toygerWorkspace;
        // Looper.myLooper() is null on a thread without a looper, so build this on a looper thread
        // such as main.
        handler = new Handler(Looper.myLooper());
    }

    public boolean isReady() {
        return workspace != null && workspace.getColl().getStatus() == 1;
    }

    public void onFrame(ToygerFrame frame) {
        if (workspace == null || workspace.getColl().getStatus() != 1 || frame == null || limitReached) {
            return;
        }

        if (shotPending) {
            return;
        }

        shotPending = true;
        // Armed before the cap check, so once ten frames are counted the next accepted call only
        // sets limitReached.
        handler.postDelayed(new ThrottleReset(this), 1000);

        LogUtil.info("shootFaceFrame");
        if (frameCount >= 10) {
            limitReached = true;
            return;
        }

        FrameData frameData = frame.tgFrame.getFrameData();
        Thread thread = new Thread(new FrameAddTask(this, frameData, frame), "shootToygerFrame");
        thread.start();
    }

    /**
     * Clearing workspace makes onFrame and isReady refuse frames for good, since nothing sets it
     * again; shotPending is left unchanged.
     */
    public void reset() {
        workspace = null;
        limitReached = false;
        frameCount = 0;
    }
}
