/*
 * Handles messages on the given Looper for a ToygerContext. what 0 carries a native log map that
 * is written at the level given in arg2. what 1 carries a state and attribute pair, which is
 * forwarded to the service callback with a mirror-corrected attribute copy and the current frame
 * data. Other codes go to the base Handler.
 */
package com.alipay.zoloz.toyger.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.zoloz.toyger.ToygerLog;

import java.util.HashMap;
import java.util.Map;

class CallbackHandler extends Handler {
    final ToygerContext service;

    CallbackHandler(ToygerContext service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 0:
                HashMap logInfo = (HashMap)message.obj;
                // arg2 picks the level: 2 is verbose, 3 debug, 6 error, and 4, 5 or any unlisted
                // value is info.
                switch(message.arg2) {
                    case 2:
                        ToygerLog.verbose("TOYGER_FLOW_NATIVE", logInfo.toString());
                        break;
                    case 3:
                        ToygerLog.debug("TOYGER_FLOW_NATIVE", logInfo.toString());
                        break;
                    case 4:
                        ToygerLog.info("TOYGER_FLOW_NATIVE", logInfo.toString());
                        break;
                    case 5:
                    default:
                        ToygerLog.info("TOYGER_FLOW_NATIVE", logInfo.toString());
                        break;
                    case 6:
                        ToygerLog.error("TOYGER_FLOW_NATIVE", logInfo.toString());
                }

                return;
            case 1:
                HashMap result = (HashMap)message.obj;
                ToygerFaceState state = (ToygerFaceState) result.get("TOYGER_CALLBACK_STATE_KEY");
                ToygerFaceAttr attr = (ToygerFaceAttr)result.get("TOYGER_CALLBACK_ATTR_KEY");
                // The copy flips the face region and key points horizontally when the camera is
                // mirrored.
                ToygerFaceAttr faceAttr = new ToygerFaceAttr(attr, service.cameraMirrored);
                Map extInfo = new HashMap(2);
                ((Map)extInfo).put("toyger_frame", this.service.frameHolder.getFrameData());
                ((Map)extInfo).put("toyger_depth_frame", this.service.frameHolder.getDetector());
                // With no callback registered, the update is dropped without a log.
                if (this.service.callback != null) {
                    ((ToygerFaceCallback)this.service.callback).onStateUpdated(state, faceAttr, (Map)extInfo);
                }

                return;
            default:
                super.handleMessage(message);
        }
    }
}
