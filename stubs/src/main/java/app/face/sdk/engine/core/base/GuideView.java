package app.face.sdk.engine.core.base;

/**
 * Stand-in for the ZOLOZ guide view type that CaptureView hands out; it declares no members.
 */
public interface GuideView {
}
