package com.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Stand-in for the uCrop fork's CropImageView (com.crop.view): keeps a crop rectangle of the
 * target aspect ratio centred in the view, keeps the image covering it, and cuts out what lies
 * inside it.
 */
public class CropImageView extends TransformImageView {
    protected final RectF cropRect = new RectF();
    private float targetAspectRatio = 1f;
    OverlayView overlayView;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Width divided by height of the crop rectangle; 1 gives a square.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (getWidth() > 0 && getHeight() > 0) {
            updateCropRect();
            if (getViewBitmap() != null) {
                onImageLaidOut();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
    }

    private void updateCropRect() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width / height > targetAspectRatio) {
            float cropWidth = height * targetAspectRatio;
            cropRect.set(left + (width - cropWidth) / 2, top, left + (width + cropWidth) / 2, top + height);
        } else {
            float cropHeight = width / targetAspectRatio;
            cropRect.set(left, top + (height - cropHeight) / 2, left + width, top + (height + cropHeight) / 2);
        }
        if (overlayView != null) {
            overlayView.setCropRect(cropRect);
        }
    }

    /**
     * The image starts just covering the crop rectangle, centred on it.
     */
    @Override
    protected void onImageLaidOut() {
        Bitmap bitmap = getViewBitmap();
        if (cropRect.isEmpty()) {
            updateCropRect();
        }
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        currentImageMatrix.reset();
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2,
                cropRect.centerY() - bitmap.getHeight() * scale / 2);
        setImageMatrix(currentImageMatrix);
    }

    /**
     * Turns the image about the centre of the crop rectangle.
     */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
        setImageToWrapCropBounds();
    }

    /**
     * Scales up and moves the image, where needed, so that it covers the whole crop rectangle.
     */
    protected void setImageToWrapCropBounds() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        RectF imageRect = mappedImageRect(bitmap);
        float scale = Math.max(cropRect.width() / imageRect.width(), cropRect.height() / imageRect.height());
        if (scale > 1f) {
            postScale(scale, cropRect.centerX(), cropRect.centerY());
            imageRect = mappedImageRect(bitmap);
        }
        float dx = 0;
        float dy = 0;
        if (imageRect.left > cropRect.left) {
            dx = cropRect.left - imageRect.left;
        } else if (imageRect.right < cropRect.right) {
            dx = cropRect.right - imageRect.right;
        }
        if (imageRect.top > cropRect.top) {
            dy = cropRect.top - imageRect.top;
        } else if (imageRect.bottom < cropRect.bottom) {
            dy = cropRect.bottom - imageRect.bottom;
        }
        postTranslate(dx, dy);
    }

    private RectF mappedImageRect(Bitmap bitmap) {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentImageMatrix.mapRect(rect);
        return rect;
    }

    /**
     * The part of the image inside the crop rectangle, turned as shown, at the image's own
     * resolution; null when no image is loaded.
     */
    public Bitmap cropImage() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null || bitmap.isRecycled() || cropRect.isEmpty()) {
            return null;
        }
        setImageToWrapCropBounds();
        float outScale = 1f / getCurrentScale();
        int width = Math.max(1, Math.round(cropRect.width() * outScale));
        int height = Math.max(1, Math.round(cropRect.height() * outScale));
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        canvas.scale(outScale, outScale);
        canvas.translate(-cropRect.left, -cropRect.top);
        canvas.concat(currentImageMatrix);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return cropped;
    }
}
