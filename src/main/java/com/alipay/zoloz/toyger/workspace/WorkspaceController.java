/*
 * Owns one frame-handling run on the engine's ComponentHost. start posts a fresh
 * DefaultFrameHandler built from the circle pattern, handler, capture view and frame source, then
 * starts the host; submitResult forwards values only while running; stop releases pending
 * handlers, stops the host and drops its references.
 */
package com.alipay.zoloz.toyger.workspace;

import android.os.Handler;

import com.alipay.zoloz.toyger.frame.FrameSource;
import com.alipay.zoloz.toyger.view.CaptureView;
import com.alipay.zoloz.toyger.widget.ToygerCirclePattern;
import com.alipay.zoloz.toyger.workspace.handler.DefaultFrameHandler;
import com.alipay.zoloz.toyger.workspace.handler.FrameHandler;

import app.core.base.ComponentHost;
import app.core.base.ContextHolder;
import app.core.model.Payload;
import app.core.model.ValueHolder;

public class WorkspaceController {

    private ContextHolder engine;
    private ComponentHost frameProcessor;
    private ToygerCirclePattern circlePattern;
    private Handler handler;
    private CaptureView captureView;
    private FrameSource resultCallback;
    /**
     * Set by start and cleared by stop; submitResult drops values while it is false.
     */
    protected boolean running;

    public WorkspaceController(ContextHolder engine, ToygerCirclePattern circlePattern,
                               Handler handler, CaptureView captureView, FrameSource resultCallback) {
        this.engine = engine;
        this.circlePattern = circlePattern;
        this.handler = handler;
        this.captureView = captureView;
        this.resultCallback = resultCallback;

        // Looked up once here; after stop nulls it, start, submitResult and the release step no
        // longer reach a processor.
        this.frameProcessor = this.engine.getComponent(ComponentHost.class);
    }

    /**
     * Releases every pending FrameHandler event, then calls stop on the processor.
     */
    private void notifyAndRelease() {
        ComponentHost frameProcessor = this.frameProcessor;
        if (frameProcessor != null) {
            for (Payload payload : frameProcessor.getPendingEvents()) {
                if (payload instanceof FrameHandler) {
                    ((FrameHandler) payload).release();
                }
            }
            this.frameProcessor.stop();
        }
    }

    public void submitResult(ValueHolder info) {
        ComponentHost frameProcessor = this.frameProcessor;
        if (frameProcessor != null && this.running) {
            frameProcessor.dispatchValue(info);
        }
    }

    public void start() {
        this.running = true;
        // Handlers still pending from an earlier start are released before the new one is posted.
        notifyAndRelease();
        FrameHandler processor = new DefaultFrameHandler(this.engine, this.circlePattern, this.handler, this.captureView);
        // The new handler takes its frames from resultCallback.
        processor.setFrameSource(this.resultCallback);
        ComponentHost frameProcessor = this.frameProcessor;
        if (frameProcessor != null) {
            frameProcessor.postEvent(processor);
            this.frameProcessor.start();
        }
    }

    public void stop() {
        // Release and stop run before frameProcessor is nulled below, since notifyAndRelease reads
        // that field.
        notifyAndRelease();
        this.running = false;
        this.engine = null;
        this.circlePattern = null;
        this.handler = null;
        this.frameProcessor = null;
    }
}
