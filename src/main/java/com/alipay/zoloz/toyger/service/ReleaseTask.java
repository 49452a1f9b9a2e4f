/*
 * Tears down processing for a ToygerContext and then counts down the latch, so a thread waiting on
 * it can continue. The time elapsed since startTime is logged at the end.
 */
package com.alipay.zoloz.toyger.service;

import com.alipay.zoloz.toyger.ToygerLog;
import com.alipay.zoloz.toyger.algorithm.Toyger;

import java.util.concurrent.CountDownLatch;

class ReleaseTask implements Runnable {
    final ToygerContext service;
    final CountDownLatch latch;
    final long startTime;

    ReleaseTask(ToygerContext service, CountDownLatch latch, long startTime) {
        this.service = service;
        this.latch = latch;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        if (this.service.useExternalEngine) {
            // An external engine only has its session cancelled; native buffers are not touched on
            // this path.
            this.service.externalEngine.cancel(this.service.context, this.service.engineSession);
        } else {
            // Each native frame buffer is released and its field set to null, so that a later
            // release skips it.
            if (this.service.rgbFrameData != null) {
                Toyger.releaseRGBFrameData(this.service.rgbFrameData);
                this.service.rgbFrameData = null;
            }

            if (this.service.depthFrameData != null) {
                Toyger.releaseDepthFrameData(this.service.depthFrameData);
                this.service.depthFrameData = null;
            }

            if (this.service.irFrameData != null) {
                Toyger.releaseIRFrameData(this.service.irFrameData);
                this.service.irFrameData = null;
            }

            // The native state is reset before it is released.
            Toyger.reset();
            Toyger.release();
        }

        // Counted down after either branch has finished its teardown.
        latch.countDown();
        ToygerLog.info("TOYGER_FLOW_ANDROID", "ToygerFaceService.release mProcessThreadHandler=null, Toyger.release time:" + (System.currentTimeMillis() - startTime) + "ms");
    }
}
