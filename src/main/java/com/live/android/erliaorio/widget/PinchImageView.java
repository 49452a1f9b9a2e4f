package com.live.android.erliaorio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image that zooms with two fingers or a double tap, pans with one finger and flings. The image
 * starts fitted to the view; a zoomed image is kept covering the view, a small one centred.
 */
public class PinchImageView extends ImageView {

    /**
     * No finger down.
     */
    static final int PINCH_MODE_FREE = 0;
    /**
     * One finger down: drags move the image.
     */
    static final int PINCH_MODE_SCROLL = 1;
    /**
     * Two fingers down: their distance scales the image.
     */
    static final int PINCH_MODE_SCALE = 2;

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    int mPinchMode = PINCH_MODE_FREE;
    /**
     * Runs while a double tap zooms or a fling glides; gestures wait for it.
     */
    ValueAnimator mScaleAnimator;
    OnClickListener mOnClickListener;
    OnLongClickListener mOnLongClickListener;

    /**
     * The user's zoom and pan, applied after the fit of the image to the view.
     */
    private final Matrix mOuterMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private float lastX;
    private float lastY;
    private float scaleStartDistance;
    private float scaleStartScale;
    private final float[] scaleCenter = new float[2];

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new PinchGestureListener(this));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        mOnLongClickListener = l;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set an image before this class's fields exist.
        if (mOuterMatrix != null) {
            mOuterMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The mode is updated before the gesture detector sees the event: a double tap arrives on
        // a down (scroll mode), a fling on the last up (free mode).
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPinchMode = PINCH_MODE_SCROLL;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2 && !isAnimating()) {
                    mPinchMode = PINCH_MODE_SCALE;
                    scaleStartDistance = distance(event);
                    scaleStartScale = getOuterScale();
                    scaleCenter[0] = (event.getX(0) + event.getX(1)) / 2;
                    scaleCenter[1] = (event.getY(0) + event.getY(1)) / 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isAnimating()) {
                    break;
                }
                if (mPinchMode == PINCH_MODE_SCROLL) {
                    mOuterMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    applyMatrix();
                } else if (mPinchMode == PINCH_MODE_SCALE && event.getPointerCount() >= 2 && scaleStartDistance > 0) {
                    float target = scaleStartScale * distance(event) / scaleStartDistance;
                    target = Math.max(1f, Math.min(MAX_SCALE, target));
                    float factor = target / getOuterScale();
                    mOuterMatrix.postScale(factor, factor, scaleCenter[0], scaleCenter[1]);
                    applyMatrix();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Back to one finger: scrolling goes on from the finger that stays.
                mPinchMode = PINCH_MODE_SCROLL;
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPinchMode = PINCH_MODE_FREE;
                break;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Zooms in to twice the fitted size around the tapped point, or back to the fitted size when
     * already zoomed.
     */
    void doubleTap(float x, float y) {
        final float from = getOuterScale();
        final float to = from > 1.01f ? 1f : DOUBLE_TAP_SCALE;
        final float pivotX = x;
        final float pivotY = y;
        mScaleAnimator = ValueAnimator.ofFloat(from, to);
        mScaleAnimator.setDuration(200);
        mScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float) animation.getAnimatedValue() / getOuterScale();
                mOuterMatrix.postScale(factor, factor, pivotX, pivotY);
                applyMatrix();
            }
        });
        mScaleAnimator.start();
    }

    /**
     * Lets the image glide on after a fling, slowing to a stop; the edges still hold it.
     */
    void fling(float velocityX, float velocityY) {
        final float[] last = {0f};
        final float vx = velocityX / 1000f;
        final float vy = velocityY / 1000f;
        final int duration = 300;
        mScaleAnimator = ValueAnimator.ofFloat(0f, 1f);
        mScaleAnimator.setDuration(duration);
        mScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Distance of a speed falling linearly to zero: v·t·(1 - t/2) over the duration.
                float t = animation.getAnimatedFraction();
                float travelled = duration * t * (1 - t / 2);
                float step = travelled - last[0];
                last[0] = travelled;
                mOuterMatrix.postTranslate(vx * step, vy * step);
                applyMatrix();
            }
        });
        mScaleAnimator.start();
    }

    private boolean isAnimating() {
        return mScaleAnimator != null && mScaleAnimator.isRunning();
    }

    private float getOuterScale() {
        float[] values = new float[9];
        mOuterMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Fits the image to the view, applies the user's matrix and keeps the result in bounds.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        fit.mapRect(bounds);
        mOuterMatrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        if (bounds.width() <= getWidth()) {
            dx = (getWidth() - bounds.width()) / 2 - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2 - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        mOuterMatrix.postTranslate(dx, dy);
        Matrix matrix = new Matrix(fit);
        matrix.postConcat(mOuterMatrix);
        setImageMatrix(matrix);
    }
}
