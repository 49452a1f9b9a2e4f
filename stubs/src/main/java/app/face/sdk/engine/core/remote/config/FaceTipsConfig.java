package app.face.sdk.engine.core.remote.config;

/**
 * Stand-in for the ZOLOZ remote face-tip texts: TipTexts uses each non-blank text in place of the
 * bundled one.
 */
public class FaceTipsConfig {
    public String topText;
    public String noFaceText;
    public String badBrightnessText;
    public String distanceTooFarText;
    public String distanceTooCloseText;
    public String faceNotInCenterText;
    public String badPitchText;
    public String badYawText;
    public String isBlurText;
    public String badQualityText;
    public String blinkOpennessText;
    public String isMovingText;
    public String badEyeOpennessText;
}
