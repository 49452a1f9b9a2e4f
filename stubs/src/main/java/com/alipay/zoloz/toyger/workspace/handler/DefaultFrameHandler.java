package com.alipay.zoloz.toyger.workspace.handler;

import android.os.Handler;

import com.alipay.zoloz.toyger.view.CaptureView;
import com.alipay.zoloz.toyger.widget.ToygerCirclePattern;

import app.core.base.ContextHolder;

/**
 * Stand-in for the ZOLOZ default frame handler: holds the engine, pattern, handler and view of one
 * capture until it is released.
 */
public class DefaultFrameHandler extends FrameHandler {
    private ContextHolder engine;
    private ToygerCirclePattern circlePattern;
    private Handler handler;
    private CaptureView captureView;

    public DefaultFrameHandler(ContextHolder engine, ToygerCirclePattern circlePattern, Handler handler,
                               CaptureView captureView) {
        this.engine = engine;
        this.circlePattern = circlePattern;
        this.handler = handler;
        this.captureView = captureView;
    }

    @Override
    public void release() {
        super.release();
        engine = null;
        circlePattern = null;
        handler = null;
        captureView = null;
    }
}
