/*
 * Shows a full-width dialog about a blocked account. The constructor inflates the layout once and
 * keeps its text views and close button. showForbidDialog fills those views from a ForbidInfo,
 * attaches the layout to the window and shows it. The content view is only set inside
 * showForbidDialog, so calling show() directly would display an empty dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.live.android.erliaorio.bean.ForbidInfo;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

public class ForbidDialog extends Dialog {

    private TextView forbid_type_tv;

    private TextView  forbid_id_tv;

    private TextView forbid_reason_tv;

    private TextView forbid_remove_tv;

    private TextView forbid_appeal_tv;

    private ViewGroup mViewGroup;

    /**
     * The layout is inflated with a null parent, so the root's own layout params are not applied;
     * the window size is set in showForbidDialog instead.
     */
    public ForbidDialog(Context context){
        super(context, R.style.MyDialogStyle);
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.love_include_dialog_warning, null);
        forbid_type_tv = mViewGroup.findViewById(R.id.forbid_type_tv);
        forbid_id_tv = mViewGroup.findViewById(R.id.forbid_id_tv);
        forbid_reason_tv = mViewGroup.findViewById(R.id.forbid_reason_tv);
        forbid_remove_tv = mViewGroup.findViewById(R.id.forbid_remove_tv);
        forbid_appeal_tv = mViewGroup.findViewById(R.id.forbid_appeal_tv);
        Button btn_dialog2 = (Button) mViewGroup.findViewById(R.id.btn_dialog2);
        btn_dialog2.setOnClickListener(dismissClickListener);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it on the button.
     */
    View.OnClickListener dismissClickListener = new ForbidDialogDismissListener(this);


    /**
     * Each blank field falls back to fixed placeholder text. The id is turned into a string by
     * concatenating it with an empty string.
     */
    public void showForbidDialog(ForbidInfo forbidInfo) {
        forbid_type_tv.setText(StringUtils.isBlank(forbidInfo.getForbid_title()) ? "账号被封!" : forbidInfo.getForbid_title());
        forbid_id_tv.setText(forbidInfo.getForbid_id() + "");
        forbid_reason_tv.setText(StringUtils.isBlank(forbidInfo.getForbid_reason()) ? "无" : forbidInfo.getForbid_reason());
        forbid_remove_tv.setText(StringUtils.isBlank(forbidInfo.getForbid_remove()) ? "无" : forbidInfo.getForbid_remove());
        forbid_appeal_tv.setText(StringUtils.isBlank(forbidInfo.getForbid_appeal()) ? "官方客服QQ" : forbidInfo.getForbid_appeal());

        Window window = getWindow();
        // With no window, nothing is attached or shown, but the text views keep the values just
        // set.
        if (window == null) return;
        window.setContentView(mViewGroup);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.animation_fade;
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        show();
    }

}
