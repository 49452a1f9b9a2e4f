/*
 * Shows a rules panel in a dialog that fades in, spans the full width and closes from its close
 * image, an outside touch or back. The panel is inflated once in the constructor and attached to
 * the window only when showRuleDialog is called.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.live.android.yy.R;

public class DisRuleDialog extends Dialog {

    private ViewGroup mViewGroup;

    View.OnClickListener dismissClickListener = new DisRuleDismissClickListener(DisRuleDialog.this);

    public DisRuleDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_dis_rule_dialog, null);
        mViewGroup.findViewById(R.id.close_img).setOnClickListener(dismissClickListener);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void showRuleDialog() {
        final Window window = getWindow();
        // Without a window there is nowhere to attach the panel, so nothing is shown.
        if (window == null) {
            return;
        }
        window.setContentView(mViewGroup);
        // Full width is set before the animation attributes are written back with setAttributes.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置窗口弹出动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.animation_fade;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        show();
    }
}
