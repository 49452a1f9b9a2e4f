package sdk.connect.login.auth;

import android.content.DialogInterface;

/**
 * Only forwards the tag to the listener. The dialog is already cancelling, so it is not dismissed
 * here.
 */
class CancelListener implements DialogInterface.OnCancelListener
{

    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        if(listener != null)
        {
            listener.do__5(tag);
        }
    }

    final DialogAgent.PromptController controller;
    final Object tag;
    final com.tencent.tauth.if__2 listener;

    CancelListener(DialogAgent.PromptController controller, com.tencent.tauth.if__2 callback, Object obj)
    {
        super();
        this.controller = controller;
        listener = callback;
        tag = obj;
    }
}
