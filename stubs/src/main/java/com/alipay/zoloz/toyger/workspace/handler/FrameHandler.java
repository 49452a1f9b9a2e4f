package com.alipay.zoloz.toyger.workspace.handler;

import com.alipay.zoloz.toyger.frame.FrameSource;

import app.core.model.Payload;

/**
 * Stand-in for the ZOLOZ frame handler event that WorkspaceController posts to the frame
 * processor: it keeps its frame source until it is released.
 */
public class FrameHandler implements Payload {
    protected FrameSource frameSource;

    public void setFrameSource(FrameSource frameSource) {
        this.frameSource = frameSource;
    }

    public void release() {
        frameSource = null;
    }
}
