/*
 * Provides ISP tuning entry points that do no tuning: adjustIsp only writes one info log line and
 * returns null, and applyIspParams has an empty body.
 */
package app.camera.isp;

import android.graphics.Rect;
import android.util.Log;

/**
 * ISP调整的空实现，只输出日志
 */
public class IspAdjuster
{
    public IspResult adjustIsp(byte[] rawImageData, byte[] rawMetaData, Rect roi,
                               long timestampNs, int type){
        IspResult ispResult = null;

        String ispResultStr = null;
        Log.i("ToygerIsp", "ToygerIsp.adjustIsp(), ispResult=" + ispResultStr);
        return ispResult;
    }

    public void applyIspParams(int iIso, int iExposureTimeNs, int awbR, int awbGr, int awbB, float[] saturationMatrix,
                               float[][][] shadingMatrix) {
    }
}
