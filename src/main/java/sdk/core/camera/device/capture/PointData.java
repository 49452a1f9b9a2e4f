/*
 * Public, mutable holder of a validity flag and three float point arrays.
 */
package sdk.core.camera.device.capture;

public class PointData {
    public boolean valid;
    public float[] points;
    public float[] sourcePoints;
    public float[] targetPoints;
}
