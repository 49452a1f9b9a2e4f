/*
 * Declares the per-frame camera values a component must expose: sensor mode, which can also be
 * set, exposure time, sensitivity, colour correction matrix and lens shading map.
 */
package app.camera.params;

import app.core.base.ComponentBase;

/**
 * 摄像机帧信息
 * (相机参数)
 */
public abstract class CameraFrameParams extends ComponentBase
{
    public abstract void setSensorMode(int sensorMode);
    public abstract int getSensorMode();
    public abstract long getExposureTime();
    public abstract int getSensitivity();
    public abstract float[][][] getColorCorrectionMatrix();
    public abstract float[] getLensShadingMap();
}
