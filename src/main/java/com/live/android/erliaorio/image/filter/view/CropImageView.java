package com.live.android.erliaorio.image.filter.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.live.android.erliaorio.utils.CommTool;

import java.util.ArrayList;

/**
 * Draws crop boxes over a zoomable image. Touches move or resize the hit box, or pick one box
 * while editor.selectingBox is set.
 */
public class CropImageView extends ZoomImageView {
    /**
     * Hit-test result for which the box is moved instead of resized.
     */
    private static final int MODE_HOVER = 32;

    /**
     * Holds the active CropBox instance.
     */
    /* default */ CropBox activeBox;

    /**
     * Holds an array of CropBox instances for each crop box.
     */
    public ArrayList<CropBox> cropBoxes;

    /**
     * Holds the current "mode" based on the hitTest
     * response of the event.
     */
    /* default */ int dragMode;

    // Events
    /* default */ float lastTouchX;
    /* default */ float lastTouchY;
    private ImageEditor editor;

    @Override
    public void refreshLayout(boolean b, boolean bsnap) {
        super.refreshLayout(b, bsnap);
        throw null;
    }

    /**
     * Translates all crop boxes by the x and y parameters
     * provided. This is triggered by a pan via the user's
     * finger.
     *
     * @param x The amount of pixels on the x-axis to translate.
     * @param y The amount of pixels on the y-axis to translate.
     */
    @Override
    protected void translateBoxes(float x, float y) {
        // The boxes are shifted by the same delta as the image, so they stay aligned with it.
        super.translateBoxes(x, y);

        for (int i = 0; i < this.cropBoxes.size(); i++) {
            CropBox cropBox = this.cropBoxes.get(i);
            cropBox.matrix.postTranslate(x, y);
            cropBox.refresh();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            // Boxes are drawn only in the idle state 0. Drawing exceptions are printed and not
            // rethrown.
            if (this.state == 0) {
                for (int i = 0; i < this.cropBoxes.size(); i++) {
                    this.cropBoxes.get(i).draw(canvas);
                }
            }
        } catch (Exception e) {
            System.out.println(CommTool.getErrorStack(e,-1));
        }
    }

    @Override
    protected void onLayout(boolean q, int w, int h, int e, int r) {
        super.onLayout(q, w, h, e, r);
        throw null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // editor locked?
        if (editor.locked)
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Do nothing unless the view is in its idle state.
                if (state != 0)
                    break;

                if (editor.selectingBox) {
                    // Get closest hit
                    updateSelection(event);
                } else {
                    // The first box in list order that is hit wins. The break only leaves the for
                    // loop.
                    for (int i = 0; i < this.cropBoxes.size(); i++) {
                        CropBox box = this.cropBoxes.get(i);
                        int hit = box.hitTest(event.getX(), event.getY());

                        // Store the hit and the box, and set the box to move or grow
                        // depending on the hit. A hit of 1 misses the box.
                        if (hit != 1) {
                            //如果手指当前点位于裁剪框中
                            this.dragMode = hit;
                            this.activeBox = box;
                            this.lastTouchX = event.getX();
                            this.lastTouchY = event.getY();
                            // MODE_HOVER moves the box. Any other hit except 1 resizes it, and
                            // dragMode keeps that hit value for dragBox.
                            CropBox.Mode mode = hit == MODE_HOVER ? CropBox.Mode.Move : CropBox.Mode.Grow;
                            this.activeBox.setMode(mode);
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != 0)
                    break;

                if (editor.selectingBox) {
                    // Get closest hit
                    updateSelection(event);
                } else {
                    if (this.activeBox != null) {
                        // The deltas are measured from the previous event, so the last touch point
                        // is updated after every drag.
                        this.activeBox.dragBox(this.dragMode, event.getX() - this.lastTouchX, event.getY() - this.lastTouchY);

                        this.lastTouchX = event.getX();
                        this.lastTouchY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state != 0)
                    break;

                if (editor.selectingBox) {
                    // Take the selected crop box
                    for (int i = 0; i < this.cropBoxes.size(); i++) {
                        CropBox box = this.cropBoxes.get(i);

                        if (box.isSelected()) {
                            this.editor.selectedBox = box;

                            // Once a box is chosen the other boxes are hidden. Returning true
                            // skips the refresh switch below.
                            for (int j = 0; j < this.cropBoxes.size(); j++) {
                                if (j != i) this.cropBoxes.get(j).setHidden(true);
                            }

                            zoomToBox(box);
                            editor.selectingBox = false;
                            return true;
                        }
                    }
                } else {
                    if (this.activeBox != null) {
                        // Animate crop window to fill the view (if necessary)
                        zoomToBox(this.activeBox);
                        this.activeBox.setMode(CropBox.Mode.None);
                    }
                }
                // Reset and refresh positioning
                this.activeBox = null;
            // ACTION_UP falls through to default, which does nothing.
            default:
                break;
        }

        // respond to touch events
        switch (event.getAction()) {
            // The layout is refreshed after every lift. During a drag it is refreshed only while
            // the view is unzoomed.
            case MotionEvent.ACTION_UP:
                refreshLayout(true, true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScale() == 1.0f) refreshLayout(true, true);
                break;
        }
        return true;
    }

    protected void setEditImage(ImageEditor photoEditor) {
        this.editor = photoEditor;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        throw null;
    }

    protected void setState(int mState) {
        // State 0 is the idle state; only then are touches handled and boxes drawn.
        state = mState;
    }

    /**
     * Scales and moves all crop boxes to follow the image matrix.
     *
     * @param newScale
     *            The new scale of the image.
     * @param focusX
     *            The focusX point as an absolute coordinate.
     * @param focusY
     *            The focusY point as an absolute coordinate.
     */
    @Override
    protected void zoomBoxes(float newScale, float focusX, float focusY) {
        super.zoomBoxes(newScale, focusX, focusY);

        for (CropBox box : this.cropBoxes) {
            // Each box matrix is copied from the image matrix instead of being scaled on its own,
            // so boxes keep their image position.
            box.matrix.set(getImageMatrix());
            box.refresh();
        }
    }

    /**
     * Handles crop box selection when "selectingBox" is true.
     */
    private void updateSelection(MotionEvent event) {
        // Reset selections
        for (int i = 0; i < this.cropBoxes.size(); i++) {
            CropBox box = this.cropBoxes.get(i);
            // Everything is cleared first, so at most one box ends up selected: the first hit in
            // list order.
            box.setSelected(false);
            box.refresh();
        }

        // Get "closest" hit
        for (int i = 0; i < this.cropBoxes.size(); i++) {
            CropBox box = this.cropBoxes.get(i);

            if (box.hitTest(event.getX(), event.getY()) != 1) {
                if (!box.isSelected()) {
                    box.setSelected(true);
                    box.refresh();
                }
                break;
            }
        }

        // The view is redrawn even when nothing was hit, so an old selection highlight disappears.
        invalidate();
    }

    /**
     * When zooming in, ensures box is still completely within the
     * boundaries of the view.
     */
    private void keepBoxInView(CropBox cropBox) {
        Rect bounds = cropBox.bounds;

        // A positive value means the box's left or top edge is past the view's edge. The right or
        // bottom edge is checked only when that value is 0, giving a negative shift. Example: view
        // left 0 and box left -30 give transX 30.
        int transX = Math.max(0, this.getLeft() - bounds.left);
        int transY = Math.max(0, this.getTop() - bounds.top);

        transX = transX == 0 ? Math.min(0, this.getRight() - bounds.right) : transX;
        transY = transY == 0 ? Math.min(0, this.getBottom() - bounds.bottom) : transY;

        if (transX != 0 || transY != 0)
            this.translateView(transX, transY);
    }

    /**
     * Automatically zooms to a given box.
     *
     * @param cropBox
     *            The CropBox to zoom and center.
     */
    private void zoomToBox(CropBox cropBox) {
        // Fill the view with crop box bounds
        Rect bounds = cropBox.bounds;

        float boxWidth = bounds.width();
        float boxHeight = bounds.height();

        // The target is for the box to fill 60% of the view. The bounds are in screen space, so
        // the factor multiplies the current scale. Example: a 1000 px view with a 500 px box gives
        // 1.2 times the current scale.
        float newScale = this.getWidth() / boxWidth * 0.6f;
        float newHeightScale = this.getHeight() / boxHeight * 0.6f;

        newScale = Math.min(newScale, newHeightScale) * this.getScale();
        // Clamped so the image is never zoomed below scale 1.
        newScale = Math.max(1, newScale);

        // The zoom is animated only when the change exceeds 10% of the new scale. Example: going
        // from 1.05 to 1.0 gives 0.05, so there is no animation.
        if (Math.abs(newScale - getScale()) / newScale > 0.10) {
            float[] center = new float[] { cropBox.cropRect.centerX(), cropBox.cropRect.centerY() };

            // The box centre is mapped from image to view coordinates, then used as the pivot for
            // a 300 ms zoom.
            getImageMatrix().mapPoints(center);
            animateZoom(newScale, center[0], center[1], 300);
        }

        // This runs whether or not a zoom was started.
        keepBoxInView(cropBox);
    }
}
