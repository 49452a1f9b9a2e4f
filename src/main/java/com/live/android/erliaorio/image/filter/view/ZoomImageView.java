package com.live.android.erliaorio.image.filter.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.live.android.erliaorio.app.ErliaoApplication;

/**
 * Image that can be zoomed and moved over its fitted position. Subclasses that draw over the
 * image (crop boxes) follow it by overriding zoomBoxes and translateBoxes, which do the image's
 * own zoom and move.
 */
public class ZoomImageView extends ImageView {

    /**
     * Runs the zoom animation frames (ZoomAnimator).
     */
    final Handler handler = new Handler();

    /**
     * 0 while idle; subclasses set other values while they work on the image.
     */
    protected int state;

    /**
     * The user's zoom and move, applied after the fit of the image to the view.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();

    /**
     * A view for code that builds one without a context; it lives in the application context.
     */
    public ZoomImageView() {
        this(ErliaoApplication.getInstance());
    }

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Current zoom; 1 is the image fitted to the view.
     */
    protected float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Zooms to newScale over durationMs, keeping the point centerX, centerY in place.
     */
    protected void animateZoom(float newScale, float centerX, float centerY, int durationMs) {
        float oldScale = getScale();
        float perMs = durationMs <= 0 ? 0 : (newScale - oldScale) / durationMs;
        if (durationMs <= 0) {
            zoomBoxes(newScale, centerX, centerY);
            return;
        }
        handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), oldScale, perMs, centerX, centerY));
    }

    /**
     * Zooms the image to newScale around focusX, focusY.
     */
    protected void zoomBoxes(float newScale, float focusX, float focusY) {
        float current = getScale();
        if (current <= 0 || newScale <= 0) {
            return;
        }
        float delta = newScale / current;
        suppMatrix.postScale(delta, delta, focusX, focusY);
        applyMatrix();
    }

    /**
     * Moves the image by x, y px.
     */
    protected void translateBoxes(float x, float y) {
        suppMatrix.postTranslate(x, y);
        applyMatrix();
    }

    /**
     * Moves the image and whatever follows it by x, y px.
     */
    protected void translateView(int x, int y) {
        translateBoxes(x, y);
        invalidate();
    }

    /**
     * Keeps the image in view: a zoomed image covers the view, a smaller one is centred. With
     * snap the correction is made at once; redraw asks for a new frame.
     */
    public void refreshLayout(boolean redraw, boolean snap) {
        RectF rect = getImageRect();
        if (rect != null && snap) {
            float dx = 0;
            float dy = 0;
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            if (dx != 0 || dy != 0) {
                translateBoxes(dx, dy);
            }
        }
        if (redraw) {
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set an image before this class's fields exist.
        if (suppMatrix != null) {
            suppMatrix.reset();
            applyMatrix();
        }
    }

    /**
     * The image's place in the view, or null without an image or size.
     */
    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        displayMatrix.mapRect(rect);
        return rect;
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        displayMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
    }
}
