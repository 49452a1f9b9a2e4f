/*
 * Shows error and confirmation dialogs for a face-capture flow and turns the user's button choice
 * into a retry or a result for the client. showDialog asks a DialogResolver for texts, page, error
 * code and dialog type, caches them in fields, pauses capture and the timer, and shows the dialog
 * with this handler as its listener. A button click comes back through onClick(DialogInterface,
 * int), which reads the dialog type from the flow and hands it to handleDialogAction. That method
 * dismisses the dialog and either retries or reports a code through the WorkspaceCallback. The
 * dialogShowing flag allows only one dialog at a time, and retryCount decides when the final
 * failure alert takes over.
 */
package com.alipay.zoloz.toyger.workspace.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alipay.zoloz.toyger.util.DialogType;
import com.alipay.zoloz.toyger.view.CaptureMarker;
import com.alipay.zoloz.toyger.view.CaptureView;
import com.alipay.zoloz.toyger.workspace.WorkspaceCallback;
import app.face.sdk.engine.core.strings.AlertStrings;

public class ErrorDialogHandler implements DialogInterface.OnClickListener,
        View.OnClickListener, CaptureMarker {

    private WorkspaceCallback workspace;
    private CaptureView flow;
    private DialogResolver resolver;

    private Dialog dialog;
    /**
     * Counts every dialog shown except network-error ones and is never reset here; showDialog
     * compares it with the remote retry limit.
     */
    private int retryCount;
    private boolean dialogShowing;
    /**
     * positiveAction, negativeAction, page and errorCode come from the last resolution and are
     * read later by handleDialogAction, so they describe the dialog currently on screen.
     */
    private String positiveAction;
    private String negativeAction;
    private int errorCode;
    private String page;

    /**
     * Can differ from the message passed to showDialog, because reaching the retry limit replaces
     * it with the over-max-time text.
     */
    private String errorMessage;
    private String errorDetail;

    /**
     * Once set to true, every later showDialog call returns at once, whatever the flag was before.
     */
    private boolean dismissed = false;

    public ErrorDialogHandler(Context context, WorkspaceCallback workspace,
                              CaptureView flow) {
        this.workspace = workspace;
        this.flow = flow;
        this.resolver = new DialogResolver(flow, context);
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * Opens the back alert. If a dialog is already marked as showing, showDialog returns early, so
     * this click then does nothing.
     */
    @Override
    public void onClick(View v) {
        showAlert(AlertType.ALERT_BACK, AlertStrings.BACK_MESSAGE);
    }

    /**
     * Same as showDialog with an empty detail string.
     */
    public void showAlert(AlertType alertType, String error) {
        showDialog(alertType, error, "");
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The type comes from the flow's view model, not from the cached resolution, so the flow
        // must still report the dialog type that was shown.
        DialogType dialogType = flow.getViewModel();
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                handleDialogAction(dialogType, false);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                handleDialogAction(dialogType, true);
                break;
            // Any other button value does nothing, so dialogShowing stays true and later
            // showDialog calls keep returning early.
            default:
                break;
        }
    }

    public void showDialog(AlertType alertType, String message, String detail) {

        // Both guards return before any field is written, so the cached resolution of the open
        // dialog stays intact.
        if (dismissed) {
            return;
        }

        if (dialogShowing) {
            return;
        }
        errorMessage = message;
        errorDetail = detail;

        DialogType dialogType;
        AlertType showType = alertType;
        // Set before resolving. It is cleared again when the resolution is
        // DIALOG_TYPE_INDEX_INVALID and nothing is shown; otherwise handleDialogAction clears it.
        dialogShowing = true;

        // Once the retry limit is reached, the final failure alert replaces the requested one
        if (retryCount >= flow.getRemoteConfig().getColl().getRetryLimit()) {
            showType = AlertType.ALERT_FACE_FAIL_OVER_MAX_TIME;
            errorMessage = AlertStrings.FACE_FAIL_OVER_MAX_TIME;
            errorDetail = AlertStrings.getDetail(errorMessage);
        }

        DialogResolver.DialogResolution resolution = resolver.resolve(showType, retryCount, errorMessage, errorDetail);

        positiveAction = resolution.positiveText;
        negativeAction = resolution.negativeText;
        page = resolution.page;
        errorCode = resolution.errorCode;

        // The page is recorded even when the resolution turns out to be invalid and no dialog is
        // shown.
        workspace.recordPageShown(page);

        dialogType = resolution.dialogType;

        if (dialogType != DialogType.DIALOG_TYPE_INDEX_INVALID) {
            workspace.pauseCapture();
            workspace.pauseTimer();
            // This handler is passed as the dialog's DialogInterface listener and also as a View
            // listener. Button clicks return through onClick(DialogInterface, int), and view
            // clicks go to onClick(View).
            dialog = flow.showErrorDialog(dialogType, resolution.title, resolution.message, resolution.subTitle, resolution.positiveText, this, resolution.negativeText, this, true, resolution.closeButton, this);
            // Network errors do not count as a retry
            if (showType != AlertType.ALERT_REMOTE_NETWORK_ERROR) {
                // onStateChanged is told the new count after each counted dialog. A network error
                // shown at count 2 leaves the count at 2, so repeated network errors never reach
                // the limit.
                retryCount++;
                flow.onStateChanged(retryCount);
            }
        } else {
            dialogShowing = false;
        }
    }

    /**
     * Dismisses first, then dispatches on the dialog type. Most cases record the chosen action for
     * the cached page and then either call retry or pass a code to notifyClient. The cached
     * errorCode is used unless a case passes a fixed code.
     */
    protected void handleDialogAction(DialogType dialogType, boolean isPositive) {
        dismissDialog();
        switch (dialogType) {
            case DIALOG_TYPE_INDEX_SYSTEM_ERROR:
                workspace.notifyClient(errorCode, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_CAMERA_INIT_ERROR:
                if (AlertStrings.DEFAULT_MESSAGE != errorMessage && AlertStrings.DEFAULT_DETAIL != errorMessage) {
                    String f1 = AlertStrings.FALLBACK_DETAIL;
                }
                // The camera-init case always reports code 200, whatever errorCode the resolution
                // gave.
                workspace.notifyClient(200, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_UNSUPPORTED_CPU:
                workspace.notifyClient(errorCode, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_NO_PERMISSION_OF_CAMERA:
                flow.showLoading();
                workspace.notifyClient(errorCode, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_NO_FRONT_CAMERA:
                workspace.notifyClient(errorCode, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_ANDROID_VERSION_LOW:
                workspace.notifyClient(105, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_FIRST_LOGIN:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    // On this type, the first-login confirmation is stored before retrying, so the
                    // retried attempt sees it.
                    workspace.setFirstLoginConfirmed(true);
                    workspace.retry();
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.notifyClient(errorCode, errorMessage);
                }
                break;
            case DIALOG_TYPE_INDEX_TIMEOUT:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    workspace.retry();
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.notifyClient(errorCode, errorMessage);
                }
                break;
            case DIALOG_TYPE_COUNT_TIMEOUT:
                if (AlertStrings.DEFAULT_MESSAGE != errorMessage && AlertStrings.DEFAULT_DETAIL != errorMessage) {
                    String f = AlertStrings.FALLBACK_DETAIL;
                }
                // Records the literal action "timeout" instead of a cached button text and reports
                // code 203 for either button.
                workspace.recordAction("timeout", page);
                workspace.notifyClient(203, errorMessage);
                break;
            // Max-retry types have no retry path: either button records positiveAction and ends
            // with a code.
            case DIALOG_TYPE_INDEX_TIMEOUT_MAX_RETRY:
                workspace.recordAction(positiveAction, page);
                workspace.notifyClient(209, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_TIMEOUT_LOGIN:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    workspace.retry();
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.notifyClient(300, errorMessage);
                }
                break;
            case DIALOG_TYPE_INDEX_TIMEOUT_LOGIN_MAX_RETRY:
                workspace.recordAction(positiveAction, page);
                workspace.notifyClient(300, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_FACE_FAIL:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    workspace.retry();
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.notifyClient(errorCode, errorMessage);
                }
                break;
            case DIALOG_TYPE_INDEX_FACE_FAIL_MAX_RETRY:
                workspace.recordAction(positiveAction, page);
                workspace.notifyClient(errorCode, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_FACE_FAIL_LOGIN:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    workspace.retry();
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.notifyClient(300, errorMessage);
                }
                break;
            case DIALOG_TYPE_INDEX_FACE_FAIL_LOGIN_MAX_RETRY:
                workspace.recordAction(positiveAction, page);
                workspace.notifyClient(300, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_REMOTE_COMMAND_FAIL_MAX_RETRY:
            case DIALOG_TYPE_INDEX_FACE_FAIL_NO_RETRY:
                // When the dialog has a negative button, positive reports 300 and negative reports
                // errorCode. With a single button, the click records positiveAction and reports
                // errorCode.
                if (!TextUtils.isEmpty(negativeAction)) {
                    workspace.recordAction(isPositive ? positiveAction : negativeAction, page);
                    workspace.notifyClient(isPositive ? 300 : errorCode, errorMessage);
                } else {
                    workspace.recordAction(positiveAction, page);
                    workspace.notifyClient(errorCode, errorMessage);
                }
                break;
            case DIALOG_TYPE_INDEX_REMOTE_NETWORK_ERROR_MAX_RETRY:
                workspace.recordAction(positiveAction, page);
                workspace.notifyClient(209, errorMessage);
                break;
            case DIALOG_TYPE_INDEX_REMOTE_COMMAND_FAIL:
                if (isPositive) {
                    // Here retry runs before the action is recorded, which is the reverse of the
                    // other retry cases.
                    workspace.retry();
                    workspace.recordAction(positiveAction, page);
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.notifyClient(errorCode, errorMessage);
                }
                break;
            case DIALOG_TYPE_INDEX_REMOTE_COMMAND_FAIL_LOGIN_MAX_RETRY:
                workspace.recordAction(positiveAction, page);
                workspace.notifyClient(300, errorMessage);
                break;

            case DIALOG_TYPE_INDEX_REMOTE_COMMAND_FAIL_LOGIN:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    workspace.retry();
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.notifyClient(300, errorMessage);
                }
                break;
            case DIALOG_TYPE_INDEX_REMOTE_NETWORK_ERROR:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    // Network errors retry only the remote call, not the whole capture.
                    workspace.retryRemoteCall();
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.notifyClient(errorCode, errorMessage);
                }
                break;

            case DIALOG_TYPE_INDEX_INTERRUPT_RESUME:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    workspace.retry();
                } else {
                    // The negative branch here reports a code without recording an action.
                    workspace.notifyClient(errorCode, errorMessage);
                }
                break;
            // The meaning is inverted: positive confirms leaving and reports a code, and negative
            // goes back to capture through retry.
            case DIALOG_TYPE_INDEX_EXIT_FACE:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    workspace.notifyClient(errorCode, errorMessage);
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.retry();
                }
                break;

            case DIALOG_TYPE_INDEX_REMOTE_NETWORK_ERROR_LOGIN:
                if (isPositive) {
                    workspace.recordAction(positiveAction, page);
                    workspace.retry();
                } else {
                    workspace.recordAction(negativeAction, page);
                    workspace.notifyClient(300, errorMessage);
                }
                break;

            case DIALOG_TYPE_INDEX_REMOTE_NETWORK_ERROR_LOGIN_MAX_RETRY:
                workspace.recordAction(positiveAction, page);
                workspace.notifyClient(300, errorMessage);
                break;

            default:
                break;
        }
        // The flag is cleared only after the dispatched callback returns. Any showDialog reached
        // from inside retry or notifyClient therefore still sees a dialog showing and returns
        // early.
        dialogShowing = false;
    }

    /**
     * Nulls the reference after dismissing, so calling this again, or calling it from
     * handleDialogAction after an outside dismissal, does nothing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
