package com.faceunity;

import android.content.Context;

import com.faceunity.entity.Filter;

/**
 * Stand-in for the FaceUnity beauty renderer (com.faceunity.FURenderer), native face code that
 * cannot run here: it keeps the beauty settings it is given and passes each frame through
 * unchanged (the input image is copied to the read-back buffer and the texture id returned).
 */
public class FURenderer implements OnFaceUnityControlListener {
    private float blurLevel;
    private float colorLevel;
    private float eyeEnlarging;
    private float cheekThinning;
    private float filterLevel;
    private Filter filter;

    /**
     * Does nothing here, whereas FaceUnity's version sets up its native SDK before any renderer is
     * built.
     */
    public static void initFURenderer(Context context) {
    }

    private FURenderer() {
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    public void onCameraChange(int cameraFacing, int orientation) {
    }

    public int onDrawFrame(byte[] img, int texId, int width, int height, byte[] readBackImg, int readBackWidth, int readBackHeight) {
        if (img != null && readBackImg != null) {
            System.arraycopy(img, 0, readBackImg, 0, Math.min(img.length, readBackImg.length));
        }
        return texId;
    }

    @Override
    public void onBlurLevelChanged(float level) {
        // The beauty levels are only stored: no frame reads them, whereas FaceUnity applies them
        // to the rendered face.
        blurLevel = level;
    }

    @Override
    public void onColorLevelChanged(float level) {
        colorLevel = level;
    }

    @Override
    public void onEyeLevelChanged(float level) {
        eyeEnlarging = level;
    }

    @Override
    public void onFaceLevelChanged(float level) {
        cheekThinning = level;
    }

    @Override
    public void onBlurLevelSelected(float level) {
        blurLevel = level;
    }

    @Override
    public void onColorLevelSelected(float level) {
        colorLevel = level;
    }

    @Override
    public void onEyeEnlargeSelected(float level) {
        eyeEnlarging = level;
    }

    @Override
    public void onCheekThinningSelected(float level) {
        cheekThinning = level;
    }

    @Override
    public void onSkinDetectSelected(float isOpen) {
    }

    @Override
    public void onHeavyBlurSelected(float isOpen) {
    }

    @Override
    public void onFilterLevelSelected(float level) {
        filterLevel = level;
    }

    @Override
    public void onFilterNameSelected(Filter filter) {
        this.filter = filter;
    }

    /** Stand-in for FURenderer.Builder: the options the app sets, then build(). */
    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * Every builder option is ignored, and build gives the same pass-through renderer whatever
         * was set.
         */
        public Builder maxFaces(int maxFaces) {
            return this;
        }

        public Builder createEGLContext(boolean create) {
            return this;
        }

        public Builder needReadBackImage(boolean need) {
            return this;
        }

        public Builder inputTextureType(int type) {
            return this;
        }

        public FURenderer build() {
            return new FURenderer();
        }
    }
}
