package com.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for the uCrop fork's OverlayView (com.crop.view): dims everything outside the crop
 * rectangle (or the oval inside it) and draws the crop frame and, if wanted, a 3 x 3 grid.
 */
public class OverlayView extends View {
    private final RectF cropRect = new RectF();
    private final Path dimPath = new Path();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean ovalDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        dimPaint.setColor(Color.parseColor("#8C000000"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(density);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#80FFFFFF"));
        gridPaint.setStrokeWidth(density / 2);
    }

    public void setDimmedColor(int dimmedColor) {
        dimPaint.setColor(dimmedColor);
        invalidate();
    }

    public void setOvalDimmedLayer(boolean ovalDimmedLayer) {
        this.ovalDimmedLayer = ovalDimmedLayer;
        invalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (ovalDimmedLayer) {
            dimPath.addOval(cropRect, Path.Direction.CW);
        } else {
            dimPath.addRect(cropRect, Path.Direction.CW);
        }
        canvas.drawPath(dimPath, dimPaint);
        if (showCropGrid) {
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3;
                float y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropRect, framePaint);
        }
    }
}
