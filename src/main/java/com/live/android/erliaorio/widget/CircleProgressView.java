/*
 * Draws a grey full ring, then a coloured arc over it whose sweep is the share
 * progress/maxProgress of 360 degrees. The ring is fitted into the largest centred square of the
 * view. The setters only store values and request a redraw.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress grows towards maxProgress, e.g. the time
 * recorded of the longest allowed recording.
 */
public class CircleProgressView extends View {

    private static final int COLOR_TRACK = Color.parseColor("#e5e5e5");
    private static final int COLOR_PROGRESS = Color.parseColor("#FF4956");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Three dp in pixels, for example 3 px at density 1.
     */
    private final float strokeWidth;
    private int maxProgress = 100;
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Progress that is already set is not clamped again here.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * Values outside 0 to maxProgress are held at the nearer end.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so the oval is inset by half the stroke to
        // keep the ring inside the view.
        float inset = strokeWidth / 2;
        // For example, a 200 by 120 view at density 1 gives size 120, left 41.5, top 1.5 and an
        // oval from 41.5 to 158.5 across.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        paint.setColor(COLOR_TRACK);
        canvas.drawArc(oval, 0, 360, false, paint);
        // A zero max would divide by zero below, so no arc is drawn.
        if (maxProgress > 0 && progress > 0) {
            paint.setColor(COLOR_PROGRESS);
            // The sweep starts at -90, which is the top. Progress 25 of 100 sweeps 90 degrees
            // clockwise.
            canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, paint);
        }
    }
}
