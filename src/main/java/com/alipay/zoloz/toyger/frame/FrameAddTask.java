/*
 * Background task that hands one captured frame's data to the shooter's context, releases that
 * data, increments the shooter's frame count, and then logs the frame with the running count.
 */
package com.alipay.zoloz.toyger.frame;

import app.core.util.LogUtil;
import com.alipay.zoloz.toyger.algorithm.FrameData;
import com.alipay.zoloz.toyger.model.ToygerFrame;

class FrameAddTask implements Runnable {
    final FrameShooter shooter;
    final FrameData frameData;
    final ToygerFrame frame;

    FrameAddTask(FrameShooter shooter, FrameData frameData, ToygerFrame frame) {
        this.shooter = shooter;
        this.frameData = frameData;
        this.frame = frame;
    }

    @Override
    public void run() {
        try {
            if (shooter.context != null) {
                shooter.context.addFrame(frameData);
                // Release follows addFrame only when it succeeds; if addFrame throws, the data is
                // not released here.
                frameData.release();
            }
            // Counted even when the context is null; FrameShooter reads this count to stop after
            // ten frames.
            ++shooter.frameCount;
        } catch (Exception e) {
            LogUtil.warn(e);
        } finally {
            // Runs whether or not adding the frame failed.
            StringBuilder sb = new StringBuilder();
            sb.append("NineShootManager.addMonitoryFrame() : ").append(this.frame).append(", count=")
                    .append(shooter.frameCount);
            LogUtil.debug("TOYGER_FLOW_ANDROID", sb.toString());
        }

    }
}
