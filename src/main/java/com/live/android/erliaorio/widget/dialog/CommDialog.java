/*
 * Shared dialog that shows a title and/or message with one or two buttons. showDialogComm builds
 * the two-button form, showOneButtonDialog the single-button form, and showRechargeComm is the
 * two-button form with cancelling turned off. Each show method resets button visibility and text
 * before applying its arguments, so one instance can be reused. The layout is inflated once and
 * set as the window content on every show.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

/**
 * 公共对话框
 */
public class CommDialog extends Dialog {
    private View empty_view;
    private View line_view;
    private Context context;
    private ViewGroup mViewGroup;
    private TextView dialog_text;
    private TextView content_text;
    private Button btn_dialog1;
    private Button btn_dialog2;
    private boolean redColor;
    /**
     * Loaded once; redColor picks which one colours the confirm button.
     */
    private ColorStateList blue;
    private ColorStateList red;
    private Resources resources;

    /**
     * Starts out cancelable, including by touching outside the dialog. showRechargeComm turns both
     * off and no method turns touch-outside back on, so those settings carry over to later shows
     * on the same instance.
     */
    public CommDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        resources = context.getResources();
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.love_include_comm_dialog, null);
        btn_dialog1 = (Button) mViewGroup.findViewById(R.id.btn_dialog1);
        btn_dialog2 = (Button) mViewGroup.findViewById(R.id.btn_dialog2);
        dialog_text = (TextView) mViewGroup.findViewById(R.id.dialog_text);
        content_text = (TextView) mViewGroup.findViewById(R.id.content_text);
        empty_view = mViewGroup.findViewById(R.id.empty_view);
        line_view = mViewGroup.findViewById(R.id.line_view);
        blue = resources.getColorStateList(R.color.blue_text_color_state);
        red = resources.getColorStateList(R.color.red_color_state);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Used for a button whenever the caller passes no listener of its own.
     */
    View.OnClickListener dismissClickListener = new CommDialogCloseListener(this);

    public void showDialogComm(View.OnClickListener okClickListener,
                               String contentTx, View.OnClickListener cancelClickListener, String cancel,
                               String sure, String title, boolean redColor) {
        btn_dialog1.setVisibility(View.VISIBLE);
        btn_dialog2.setVisibility(View.VISIBLE);
        btn_dialog1.setText(R.string.cancel);
        btn_dialog2.setText(R.string.sure);
        line_view.setVisibility(View.VISIBLE);
        btn_dialog2.setTextColor(redColor ? red : blue);
        // A blank title gives the message-only form: the message goes into dialog_text,
        // content_text is hidden and empty_view is shown. Otherwise the title goes into
        // dialog_text and the message into content_text.
        if (StringUtils.isBlank(title)) {
            empty_view.setVisibility(View.VISIBLE);
            content_text.setVisibility(View.GONE);
            dialog_text.setText(contentTx == null ? "" : contentTx);
        } else {
            content_text.setVisibility(View.VISIBLE);
            content_text.setText(contentTx == null ? "" : contentTx);
            empty_view.setVisibility(View.GONE);
            dialog_text.setText(title);
        }
        // The confirm listener is set exactly as passed, so passing null leaves that button with
        // no action.
        btn_dialog2.setOnClickListener(okClickListener);
        if (cancelClickListener != null) {
            btn_dialog1.setOnClickListener(cancelClickListener);
        } else {
            btn_dialog1.setOnClickListener(dismissClickListener);
        }
        // A null cancel or sure keeps the default string resources set above.
        if (cancel != null) {
            btn_dialog1.setText(cancel);
        }
        if (sure != null) {
            btn_dialog2.setText(sure);
        }
        Window window = getWindow();
        // Without a window nothing is laid out or shown.
        if (window != null) {
            window.setContentView(mViewGroup);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
            show();
        }
    }

    public void showOneButtonDialog(String contentTx, String btnText,
                                    String title, View.OnClickListener clickListener) {
        btn_dialog1.setVisibility(View.GONE);
        btn_dialog2.setVisibility(View.VISIBLE);
        btn_dialog1.setText(R.string.cancel);
        btn_dialog2.setText(R.string.sure);
        if (!StringUtils.isBlank(btnText)) {
            btn_dialog2.setText(btnText);
        }
        // Restores cancelling by back press only; setCanceledOnTouchOutside keeps whatever an
        // earlier call left.
        setCancelable(true);
        line_view.setVisibility(View.GONE);
        // Unlike showDialogComm, only a null title picks the message-only form; an empty title ""
        // shows a blank title line with the message underneath.
        if (title == null) {
            content_text.setVisibility(View.GONE);
            dialog_text.setText(contentTx == null ? "" : contentTx);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            content_text.setVisibility(View.VISIBLE);
            content_text.setText(contentTx == null ? "" : contentTx);
            empty_view.setVisibility(View.GONE);
            dialog_text.setText(title);
        }
        if (clickListener != null) {
            btn_dialog2.setOnClickListener(clickListener);
        } else {
            btn_dialog2.setOnClickListener(dismissClickListener);
        }
        Window window = getWindow();
        if (window != null) {
            window.setContentView(mViewGroup);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
            show();
        }
    }

    public void showRechargeComm(View.OnClickListener okClickListener,
                                 String contentTx, View.OnClickListener cancelClickListener, String cancel,
                                 String sure, String title, boolean redColor) {
        // Set before delegating, because showDialogComm never changes the cancel flags.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        showDialogComm(okClickListener, contentTx, cancelClickListener, cancel, sure, title, redColor);
    }

}
