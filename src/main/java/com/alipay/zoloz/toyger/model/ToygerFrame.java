/*
 * Bundles one frame's algorithm output with optional upload content, a best bitmap and extra info.
 * The algorithm output is its type, error state, frame data, face state and attributes. Frame type
 * starts as INIT and error as NORMAL. The three algorithm objects are created up front, while
 * uploadContent, bestBitmap and extInfo start null. toString logs the frame without exposing image
 * or face data.
 */
package com.alipay.zoloz.toyger.model;

import android.graphics.Bitmap;

import com.alipay.zoloz.toyger.algorithm.FaceState;
import com.alipay.zoloz.toyger.algorithm.FrameData;
import com.alipay.zoloz.toyger.algorithm.TgFaceAttr;
import com.alipay.zoloz.toyger.frame.UploadContent;

import java.util.Map;

import app.core.util.StringUtils;

public class ToygerFrame {

    public FrameType          frameType     = FrameType.INIT;

    public ErrorType          error         = ErrorType.NORMAL;

    public FrameData        tgFrame       = new FrameData();

    public FaceState        tgFaceState   = new FaceState();

    public TgFaceAttr   tgFaceAttr    = new TgFaceAttr();

    public UploadContent uploadContent;

    public Bitmap bestBitmap;

    public Map<String, Object> extInfo;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ToygerFrame{");
        sb.append("frameType=").append(frameType);
        sb.append(", error=").append(error);
        // Frame data, face state, attributes and bitmap show only as null or ***, never their
        // contents.
        sb.append(", tgFrame=").append(tgFrame == null ? "null" : "***");
        sb.append(", tgFaceState=").append(tgFaceState == null ? "null" : "***");
        sb.append(", tgFaceAttr=").append(tgFaceAttr == null ? "null" : "***");
        sb.append(", uploadContent=").append(uploadContent);
        sb.append(", bestBitmap=").append(bestBitmap == null ? "null" : "***");
        // extInfo contributes only its keys, so its values never reach the string.
        sb.append(", extInfo=").append(extInfo == null ? "null" : StringUtils.collectionToString(extInfo.keySet()));
        sb.append('}');

        return sb.toString();
    }
}
