/*
 * Abstract receiver for frame results: subclasses get the upload content, operation, business
 * string and reason when a frame is captured and when it fails.
 */
package com.alipay.zoloz.toyger.frame;

import base.common.remote.api.model.upload.request.data.entity.type.Operation;

public abstract class FrameCallback {

    public abstract void onFrameCaptured(UploadContent frame, Operation operation,
                                         String biz, String reason);

    public abstract void onFrameError(UploadContent frame, Operation operation, String biz,
                                      String reason);

}
