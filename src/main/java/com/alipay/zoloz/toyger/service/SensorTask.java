/*
 * Takes one sample from the service's sensor queue, waiting up to a second, and passes the cached
 * gyro data to the native engine. The gyro data and its timestamp are stored on the service and
 * cleared once processed. The other sensor data stays cached across runs.
 */
package com.alipay.zoloz.toyger.service;

import com.alipay.zoloz.toyger.ToygerLog;
import com.alipay.zoloz.toyger.algorithm.SensorData;
import com.alipay.zoloz.toyger.algorithm.Toyger;

import java.util.concurrent.TimeUnit;

class SensorTask implements Runnable {
    final ToygerContext service;
    final SensorData sensorData;

    SensorTask(ToygerContext service, SensorData sensorData) {
        this.service = service;
        this.sensorData = sensorData;
    }

    @Override
    public void run() {
        try {
            // The task does nothing while sensors are disabled.
            if (service.sensorEnabled.get()) {
                // Blocks for up to one second; a null result means the wait timed out, and the
                // task ends.
                SensorData queued = (SensorData)this.service.sensorQueue.poll(1L, TimeUnit.SECONDS);
                if (queued == null) {
                    return;
                }
                // The check uses this task's own sensorData, but the values are copied from the
                // queued sample.
                if (this.sensorData.gyroData != null) {
                    ToygerLog.info("zsensor", "processingQueue caching gyroData");
                    service.gyroData = queued.gyroData;
                    service.gyroTimestamp = queued.timestamp;
                }

                if (sensorData.otherData != null) {
                    service.otherSensorData = queued.otherData;
                }

                try {
                    // After processing, the gyro cache is cleared so each sample is sent only
                    // once; otherSensorData is not cleared and is reused.
                    if (queued != null && service.gyroData != null) {
                        Toyger.processSensorData(service.gyroData, null, service.otherSensorData, service.gyroTimestamp);
                        service.gyroData = null;
                        service.gyroTimestamp = 0L;
                    }
                } catch (Throwable e) {
                    ToygerLog.errorWithThrowable("TOYGER_FLOW_ANDROID", "Failed toProcess Sensor Data().", e);
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including an interruption while polling, is logged and not rethrown.
            ToygerLog.errorWithThrowable("TOYGER_FLOW_ANDROID", "Failed to processSensorData", e);
        }

    }
}
