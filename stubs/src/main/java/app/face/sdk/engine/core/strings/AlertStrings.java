package app.face.sdk.engine.core.strings;

/**
 * Stand-in for the ZOLOZ alert texts of the capture workspace and its error dialogs (the tree also
 * names it zoloz.face.common.toyger.alert.strings.AlertStrings).
 */
public class AlertStrings {
    public static String alertTimeout = "操作超时，请重试";
    public static String cameraInitError = "摄像头打开失败";
    public static String cameraErrorRetry = "摄像头打开失败，请重试";
    public static String dismissText = "验证已取消";
    public static String guideText = "请正对手机，确保光线充足";
    public static String retryText = "验证失败，请重试";
    public static String faceFailDismiss = "验证失败";

    public static final String BACK_MESSAGE = "确定要退出验证吗？";
    public static final String FACE_FAIL_OVER_MAX_TIME = "验证失败次数过多";
    public static final String DEFAULT_MESSAGE = "验证失败";
    public static final String DEFAULT_DETAIL = "请稍后再试";
    public static final String FALLBACK_DETAIL = "请换个方式验证";

    /**
     * The detail line shown under a dialog message.
     */
    public static String getDetail(String message) {
        return FACE_FAIL_OVER_MAX_TIME.equals(message) ? FALLBACK_DETAIL : DEFAULT_DETAIL;
    }
}
