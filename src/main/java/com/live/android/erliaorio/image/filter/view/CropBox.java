package com.live.android.erliaorio.image.filter.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One crop rectangle over the image. cropRect is kept in image coordinates and matrix maps it to
 * the view, giving bounds. A touch near an edge resizes the box, inside it moves it.
 */
public class CropBox {

    /**
     * What a drag does to the box.
     */
    public enum Mode {
        None, Move, Grow
    }

    /**
     * hitTest results; the edge values add up when a corner is hit.
     */
    static final int GROW_NONE = 1;
    static final int GROW_LEFT_EDGE = 2;
    static final int GROW_RIGHT_EDGE = 4;
    static final int GROW_TOP_EDGE = 8;
    static final int GROW_BOTTOM_EDGE = 16;
    static final int MOVE = 32;

    /**
     * How near an edge, in px, still counts as touching it.
     */
    private static final float HYSTERESIS = 20f;
    /**
     * Smallest side of the box in view px.
     */
    private static final float MIN_SIZE = 25f;

    /**
     * The box in image coordinates.
     */
    final RectF cropRect = new RectF();
    /**
     * Maps image coordinates to the view; the crop view sets it from its image matrix.
     */
    final Matrix matrix = new Matrix();
    /**
     * The box in view coordinates, as of the last refresh.
     */
    final Rect bounds = new Rect();

    private Mode mode = Mode.None;
    private boolean selected;
    private boolean hidden;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropBox() {
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3f);
        handlePaint.setColor(Color.WHITE);
    }

    public void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Recomputes bounds from cropRect and matrix.
     */
    public void refresh() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        bounds.set(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /**
     * Which part of the box a view point touches: MOVE inside, edge flags near the edges, GROW_NONE
     * outside.
     */
    public int hitTest(float x, float y) {
        boolean verticalCheck = y >= bounds.top - HYSTERESIS && y < bounds.bottom + HYSTERESIS;
        boolean horizontalCheck = x >= bounds.left - HYSTERESIS && x < bounds.right + HYSTERESIS;
        int retval = GROW_NONE;
        if (Math.abs(bounds.left - x) < HYSTERESIS && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if (Math.abs(bounds.right - x) < HYSTERESIS && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(bounds.top - y) < HYSTERESIS && horizontalCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if (Math.abs(bounds.bottom - y) < HYSTERESIS && horizontalCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        if (retval == GROW_NONE && bounds.contains((int) x, (int) y)) {
            retval = MOVE;
        } else if (retval != GROW_NONE) {
            retval &= ~GROW_NONE;
        }
        return retval;
    }

    /**
     * Moves the box, or moves the hit edges, by dx, dy view px; the box stays at least MIN_SIZE
     * px wide and high.
     */
    public void dragBox(int hit, float dx, float dy) {
        if (hit == GROW_NONE || bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        // View px to image px.
        float xDelta = dx * (cropRect.width() / bounds.width());
        float yDelta = dy * (cropRect.height() / bounds.height());
        float minWidth = MIN_SIZE * cropRect.width() / bounds.width();
        float minHeight = MIN_SIZE * cropRect.height() / bounds.height();
        if (hit == MOVE) {
            cropRect.offset(xDelta, yDelta);
        } else {
            if ((hit & GROW_LEFT_EDGE) != 0) {
                cropRect.left = Math.min(cropRect.left + xDelta, cropRect.right - minWidth);
            }
            if ((hit & GROW_RIGHT_EDGE) != 0) {
                cropRect.right = Math.max(cropRect.right + xDelta, cropRect.left + minWidth);
            }
            if ((hit & GROW_TOP_EDGE) != 0) {
                cropRect.top = Math.min(cropRect.top + yDelta, cropRect.bottom - minHeight);
            }
            if ((hit & GROW_BOTTOM_EDGE) != 0) {
                cropRect.bottom = Math.max(cropRect.bottom + yDelta, cropRect.top + minHeight);
            }
        }
        refresh();
    }

    /**
     * Draws the outline, brighter when selected, with corner handles while it is resized.
     */
    public void draw(Canvas canvas) {
        if (hidden) {
            return;
        }
        outlinePaint.setColor(selected ? Color.parseColor("#FF4956") : Color.WHITE);
        canvas.drawRect(bounds, outlinePaint);
        if (mode == Mode.Grow) {
            float radius = 8f;
            canvas.drawCircle(bounds.left, bounds.top, radius, handlePaint);
            canvas.drawCircle(bounds.right, bounds.top, radius, handlePaint);
            canvas.drawCircle(bounds.left, bounds.bottom, radius, handlePaint);
            canvas.drawCircle(bounds.right, bounds.bottom, radius, handlePaint);
        }
    }
}
