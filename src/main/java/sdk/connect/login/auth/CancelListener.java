/*
 * Handles a dialog cancel by passing the stored tag to the listener's onComplete when a listener
 * is set, so cancelling completes the same callback as a button press.
 */
package sdk.connect.login.auth;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener
{

    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        if(listener != null)
        {
            listener.onComplete(tag);
        }
    }

    final DialogAgent.PromptController controller;
    final Object tag;
    final com.tencent.tauth.IUiListener listener;

    CancelListener(DialogAgent.PromptController controller, com.tencent.tauth.IUiListener callback, Object obj)
    {
        super();
        this.controller = controller;
        listener = callback;
        tag = obj;
    }
}
