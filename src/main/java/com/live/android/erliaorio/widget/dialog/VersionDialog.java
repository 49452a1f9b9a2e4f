/*
 * Update prompt that shows a version string with an update button and a later link. The
 * constructor inflates the layout once; showVersion wires the caller's two click listeners,
 * applies the force-update rule, puts the layout in the window and shows the dialog.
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

import com.live.android.yy.R;

public class VersionDialog extends Dialog {


    private ViewGroup mViewGroup = null;

    private TextView version_tv;
    private TextView later_tv;
    private Button btn_update;

    public VersionDialog(Context context) {
        super(context, R.style.MyDialogStyle);

        //获取布局
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_version_dialog, null);
        version_tv = (TextView) mViewGroup.findViewById(R.id.version_tv);
        later_tv = (TextView) mViewGroup.findViewById(R.id.later_tv);
        btn_update = (Button) mViewGroup.findViewById(R.id.btn_update);
        setCanceledOnTouchOutside(true);
    }

    public void showVersion(String version, View.OnClickListener updateListener, View.OnClickListener laterListener, int is_force_update) {
        version_tv.setText(version);
        btn_update.setOnClickListener(updateListener);
        later_tv.setOnClickListener(laterListener);

        // 0 means the update is optional, so back and the later link can close the dialog. Any
        // other value, for example 1, makes the dialog uncancelable and hides the later link,
        // leaving only the update button.
        if (is_force_update == 0) {
            setCancelable(true);
            later_tv.setVisibility(View.VISIBLE);
        } else {
            // This runs after the constructor's setCanceledOnTouchOutside(true), so a forced
            // prompt also ignores taps outside it.
            setCancelable(false);
            later_tv.setVisibility(View.GONE);
        }

        Window dialogWindow = getWindow();
        // Without a window, nothing is shown.
        if (dialogWindow != null) {
            dialogWindow.setContentView(mViewGroup);

            getWindow().setLayout(-1, -2);//设置窗体大小


            getWindow().setLayout(-1, -2);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.windowAnimations = R.style.animation_fade;
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            show();
        }
    }
}
