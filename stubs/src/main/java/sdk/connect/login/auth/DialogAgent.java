package sdk.connect.login.auth;

import android.app.Dialog;
import android.view.View;

/**
 * Stand-in for the QQ Connect SDK dialog agent (sdk.connect.login.auth): a prompt's controller
 * and the base of its buttons, which hold the dialog they close.
 */
public class DialogAgent {

    public abstract static class PromptController {

        public abstract void onConfirm();

        public abstract class ButtonListener implements View.OnClickListener {
            protected final Dialog dialog;

            public ButtonListener(Dialog dialog) {
                this.dialog = dialog;
            }
        }
    }
}
