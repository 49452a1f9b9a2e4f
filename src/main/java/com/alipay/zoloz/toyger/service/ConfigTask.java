/*
 * Initializes the native engine and then applies a ToygerConfig to it. The work is skipped
 * entirely when the service uses an external engine.
 */
package com.alipay.zoloz.toyger.service;

import com.alipay.zoloz.toyger.ToygerLog;
import com.alipay.zoloz.toyger.algorithm.AlgorithmCallback;
import com.alipay.zoloz.toyger.algorithm.Toyger;
import com.alipay.zoloz.toyger.algorithm.ToygerConfig;

class ConfigTask implements Runnable {
    final ToygerContext service;
    final AlgorithmCallback callback;
    final ToygerConfig config;

    ConfigTask(ToygerContext service, AlgorithmCallback callback, ToygerConfig config) {
        this.service = service;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void run() {
        if (!service.useExternalEngine) {
            // The outcome is stored on the shared initialized flag, so other code on the service
            // sees whether the init succeeded.
            service.initialized = this.service.initToyger(service.context);
            if (!this.service.initialized) {
                ToygerLog.error("TOYGER_FLOW_ANDROID", "ToygerFaceService.config() init error !!!!!! won't config");
                ((ToygerFaceCallback) this.service.callback).onEvent(-4, null);
            } else {
                ((ToygerFaceCallback) this.service.callback).onEvent(-100, null);
                ToygerLog.info("TOYGER_FLOW_ANDROID", "ToygerFaceService.config.native.config");
                // Reached only after a successful init; event -100 has already been sent to the
                // callback, while a failed init sends -4 and skips config.
                Toyger.config(callback, config);
            }

            // The static pending config is cleared whether init succeeded or not; on the
            // external-engine path it is left as it is.
            ToygerContext.pendingConfig = null;
        }
    }
}
