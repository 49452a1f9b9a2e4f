/*
 * Handles a button that closes the prompt without confirming: it dismisses the dialog if it is
 * showing, then passes the stored tag to the listener's onComplete.
 */
package sdk.connect.login.auth;

import android.app.Dialog;
import android.view.View;

class DismissClickListener extends DialogAgent.PromptController.ButtonListener
{

    @Override
    public void onClick(View view)
    {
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

    DismissClickListener(DialogAgent.PromptController controller, Dialog dialog, com.tencent.tauth.IUiListener callback, Object obj)
    {
        // This qualified super call binds the inner ButtonListener to the controller and gives it
        // the dialog that onClick reads.
        controller.super(dialog);
        this.controller = controller;
        listener = callback;
        tag = obj;
    }
}
