/*
 * Contract for the capture screen that workspace code drives: showing error dialogs, tips and
 * loading, reporting state changes, toggling the camera, and exposing the guide view, dialog type,
 * capture mode, remote config and keywords.
 */
package com.alipay.zoloz.toyger.view;

import android.app.Dialog;
import android.content.DialogInterface;

import com.alipay.zoloz.toyger.util.DialogType;
import com.alipay.zoloz.toyger.workspace.RemoteConfig;

import app.face.sdk.engine.core.base.GuideView;
import app.log.ReservedWords;

public interface CaptureView {
    /**
     * Returns the shown Dialog; takes a primary and a secondary button, each with its text and
     * listener, plus overlay and cancelable flags.
     */
    Dialog showErrorDialog(DialogType viewModel, String title, String description, String confirmText,
                           String cancelText, DialogInterface.OnClickListener confirmListener, String secondaryConfirmText,
                           DialogInterface.OnClickListener secondaryListener, boolean overlay, boolean cancelable,
                           CaptureMarker captureMarker);

    void onStateChanged(int state);

    void showTip(int type, String text);

    void showTipWithAction(int type, String text, String actionText);

    void setTipVisible(boolean visible);

    boolean isNavigating();

    GuideView getGuideView();

    DialogType getViewModel();

    void setCameraEnabled(boolean enabled);

    int getCaptureMode();

    RemoteConfig getRemoteConfig();

    ReservedWords getKeywords();

    void showLoading();
}
