/*
 * Holds one device's camera defaults: display angle, camera id, algorithm input angle, width, zoom
 * and a supported API range. Most values sit beside a boolean "Auto" flag. The fields are
 * package-private and nothing in this class writes them after construction, so code in the same
 * package sets them and readers use the getters.
 */
package sdk.core.camera.device;

import android.text.TextUtils;

public class DeviceSetting {
    /**
     * Each Auto flag starts true and sits just before the explicit value it pairs with (display,
     * camera, algorithm, width).
     */
    boolean displayAuto = true;
    int displayAngle = 90; // 屏幕显示角度

    boolean cameraAuto = true;
    int cameraId = 1; // 摄像头id

    boolean algorithmAuto = true;
    int algorithmAngle = 270; // 算法图像输入角度

    boolean widthAuto = true;
    int width = 640;

    int zoom = 0;

    /**
     * The default range runs from 0 up to 100, so it spans every API level unless changed.
     */
    int maxApiLevel = 100; // 支持的最大api
    int minApiLevel = 0; // 支持的最小api

    boolean isp = !TextUtils.isEmpty("");
    boolean slir = false;

    public int getZoom() {
        return zoom;
    }

    public boolean getAlgorithmAuto() {
        return algorithmAuto;
    }

    public boolean getCameraAuto() {
        return cameraAuto;
    }

    public int getAlgorithmAngle() {
        return algorithmAngle;
    }

    public boolean getDisplayAuto() {
        return displayAuto;
    }

    public int getDisplayAngle() {
        return displayAngle;
    }

    public boolean getWidthAuto() {
        return widthAuto;
    }

    public int getCameraId() {
        return cameraId;
    }

    public int getMaxApiLevel() {
        return maxApiLevel;
    }

    public int getMinApiLevel() {
        return minApiLevel;
    }

    @Override
    public String toString() {
        // The camera id is printed under the label cameraID. The isp and slir flags appear here
        // although they have no getters.
        return "DeviceSetting{" +
                "displayAuto=" + displayAuto +
                ", displayAngle=" + displayAngle +
                ", cameraAuto=" + cameraAuto +
                ", cameraID=" + cameraId +
                ", algorithmAuto=" + algorithmAuto +
                ", algorithmAngle=" + algorithmAngle +
                ", widthAuto=" + widthAuto +
                ", width=" + width +
                ", zoom=" + zoom +
                ", maxApiLevel=" + maxApiLevel +
                ", minApiLevel=" + minApiLevel +
                ", isp=" + isp +
                ", slir=" + slir +
                '}';
    }

    public int getWidth() {
        return width;
    }
}
