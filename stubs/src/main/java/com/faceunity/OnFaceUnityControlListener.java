package com.faceunity;

import com.faceunity.entity.Filter;

/**
 * Stand-in for FaceUnity's beauty-control callbacks (com.faceunity.OnFaceUnityControlListener).
 */
public interface OnFaceUnityControlListener {
    void onBlurLevelChanged(float level);

    void onColorLevelChanged(float level);

    void onEyeLevelChanged(float level);

    void onFaceLevelChanged(float level);

    void onBlurLevelSelected(float level);

    void onColorLevelSelected(float level);

    void onEyeEnlargeSelected(float level);

    void onCheekThinningSelected(float level);

    void onSkinDetectSelected(float isOpen);

    void onHeavyBlurSelected(float isOpen);

    void onFilterLevelSelected(float level);

    void onFilterNameSelected(Filter filter);
}
