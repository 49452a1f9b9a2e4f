/*
 * Runs the inherited ProcessTask work, then clears the service's processing flag and logs the
 * static processed, dropped and total frame counters.
 */
package com.alipay.zoloz.toyger.service;

import com.alipay.zoloz.toyger.ToygerAttr;
import com.alipay.zoloz.toyger.ToygerLog;
import com.alipay.zoloz.toyger.algorithm.TgBitmapData;

import java.util.List;

class ServiceProcessTask extends ProcessTask {
    final ToygerContext service;

    ServiceProcessTask(ToygerContext service, List frames, TgBitmapData bitmapData, ToygerAttr attr) {
        super(frames, bitmapData, attr);
        this.service = service;
    }

    @Override
    public void run() {
        super.run();
        // The flag is set to false only after super.run has returned.
        service.processing.set(false);
        ToygerLog.debug("TOYGER_FLOW_ANDROID", "ToygerFaceService.processimage process frame count:" + ToygerContext.processedFrameCount + " drop frame count:" + ToygerContext.droppedFrameCount + ",total frame:" + ToygerContext.totalFrameCount);
    }
}
