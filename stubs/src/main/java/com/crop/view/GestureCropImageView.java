package com.crop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Stand-in for the uCrop fork's GestureCropImageView (com.crop.view): the crop image view moved
 * with one finger, scaled by pinching and turned with two fingers; when the fingers lift the
 * image is put back over the whole crop rectangle.
 */
public class GestureCropImageView extends CropImageView {
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private boolean isScaleEnabled = true;
    private boolean isRotateEnabled = true;
    private float lastAngle = Float.NaN;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        isScaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        isRotateEnabled = rotateEnabled;
    }

    /**
     * Shows the crop frame over the image, once the image is in place.
     */
    public void showCropBoxes() {
        if (overlayView != null) {
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getViewBitmap() == null) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        if (isScaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (isRotateEnabled && event.getPointerCount() > 1) {
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            if (!Float.isNaN(lastAngle) && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                postRotate(angle - lastAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
            }
            lastAngle = angle;
        } else {
            lastAngle = Float.NaN;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastAngle = Float.NaN;
            setImageToWrapCropBounds();
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            lastAngle = Float.NaN;
        }
        return true;
    }
}
