/*
 * Handles the confirm button: it tells the controller to confirm, dismisses the dialog if it is
 * still showing, then passes the stored tag to the listener's onComplete.
 */
package sdk.connect.login.auth;

import android.app.Dialog;
import android.view.View;

class DialogClickListener extends DialogAgent.PromptController.ButtonListener
{

    @Override
    public void onClick(View view)
    {
        controller.onConfirm();
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        if(listener != null)
        {
            listener.onComplete(tag);
        }
    }

    final DialogAgent.PromptController controller;
    final Object tag;
    final com.tencent.tauth.IUiListener listener;

    DialogClickListener(DialogAgent.PromptController controller, Dialog dialog, com.tencent.tauth.IUiListener callback, Object obj)
    {
        // ButtonListener is an inner class, so this qualified super call binds it to the
        // controller and hands it the dialog.
        controller.super(dialog);
        this.controller = controller;
        listener = callback;
        tag = obj;
    }
}
