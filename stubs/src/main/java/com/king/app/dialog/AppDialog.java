package com.king.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for AppUpdater's AppDialog (com.king.app.dialog), a Kotlin object used from Java as
 * {@code AppDialog.INSTANCE}: shows one dialog at a time holding the given view, 85% of the
 * screen wide, and dismisses it.
 */
public final class AppDialog {
    public static final AppDialog INSTANCE = new AppDialog();

    private Dialog dialog;

    private AppDialog() {
    }

    /**
     * Shows contentView in a dialog, replacing a dialog shown earlier.
     */
    public void showDialog(Context context, View contentView) {
        dismissDialog();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(contentView);
        Window window = newDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(params);
        }
        dialog = newDialog;
        newDialog.show();
    }

    /**
     * The dialog shown last, or null.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
