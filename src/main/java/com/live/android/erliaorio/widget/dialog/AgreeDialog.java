/*
 * Modal agreement dialog that ignores back presses and outside touches, so the user has to use its
 * buttons. The constructor inflates the layout and wires four click listeners, each given this
 * dialog. The OnStateChangeListener interface declares the onAgree and onDenied callbacks for a
 * caller registered through setOnStateChangeListener.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.android.yy.R;

public class AgreeDialog extends Dialog  {

    /**
     * Package-private, so the click handler classes in this package that hold this dialog can
     * reach it. It stays null until setOnStateChangeListener is called.
     */
    AgreeDialog.OnStateChangeListener listener;
    public AgreeDialog(Context context) {
        super(context, R.style.MyDialogStyle);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agree_guide,null);
        //agree
        view.findViewById(R.id.tv_sure).setOnClickListener(new AgreeDialogAgreeClickListener(this));
        //denied
        view.findViewById(R.id.tv_quit).setOnClickListener(new AgreeDialogDeniedClickListener(this));

        TextView tvUserAgree = view.findViewById(R.id.tv_user_agree);
        TextView tvPrivateAgree = view.findViewById(R.id.tv_privacy_agree);
        tvUserAgree.setOnClickListener(new AgreeDialogFirstOptionClickListener( this, context));
        tvPrivateAgree.setOnClickListener(new AgreeDialogSecondOptionClickListener(this, context));
        // Content is set only here. Without a window, the dialog has no content view at all.
        Window window = getWindow();
        if (window != null) {
            window.setContentView(view);
            // Wrap-content size and zero decor padding let the inflated layout alone decide the
            // dialog's size.
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
    }

    public void setOnStateChangeListener(AgreeDialog.OnStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangeListener {
        void onAgree();
        void onDenied();
    }

}
