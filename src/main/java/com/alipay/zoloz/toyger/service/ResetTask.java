/*
 * Stops the current detection without tearing the engine down. It cancels the external engine
 * session, or otherwise resets the native Toyger state.
 */
package com.alipay.zoloz.toyger.service;

import com.alipay.zoloz.toyger.ToygerLog;
import com.alipay.zoloz.toyger.algorithm.Toyger;

class ResetTask implements Runnable {
    final ToygerContext service;

    ResetTask(ToygerContext service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.useExternalEngine) {
            this.service.externalEngine.cancel(this.service.context, this.service.engineSession);
        } else {
            // Unlike ReleaseTask, frame buffers and the native engine are kept, so the engine can
            // be reused.
            Toyger.reset();
            ToygerLog.info("TOYGER_FLOW_ANDROID", "toyger service reset");
        }
    }
}
