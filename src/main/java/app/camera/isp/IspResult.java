/*
 * Declares the result type that IspAdjuster.adjustIsp is typed to return.
 */
package app.camera.isp;

public class IspResult
{
    public boolean isValid()
    {
        throw null;
    }
}
