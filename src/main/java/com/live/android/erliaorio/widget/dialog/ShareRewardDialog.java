/*
 * Dialog that announces a diamond reward. The constructor inflates the layout, routes the close
 * image and the confirm button to one shared dismiss listener, allows cancelling by back or an
 * outside tap, and registers the caller's dismiss listener. showRewardDialog fills in the amount
 * and shows the layout with a fade.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.android.yy.R;

public class ShareRewardDialog extends Dialog {
    private ViewGroup mViewGroup = null;
    private TextView diamond_tv;

    public ShareRewardDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        super(context, R.style.MyDialogStyle);
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_reward_dialog, null);
        diamond_tv = mViewGroup.findViewById(R.id.diamond_tv);
        mViewGroup.findViewById(R.id.close_img).setOnClickListener(dismissClickListener);
        mViewGroup.findViewById(R.id.sure_btn).setOnClickListener(dismissClickListener);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnDismissListener(onDismissListener);
    }


    /**
     * Set before the constructor body runs, so it is non-null when the buttons are wired.
     */
    View.OnClickListener dismissClickListener = new RewardDialogClickListener(this);

    public void showRewardDialog(int diamond) {
        Window keyBoardWindow = this.getWindow();
        // Nothing is shown if the dialog has no window.
        if (keyBoardWindow != null) {
            // The amount is followed directly by the unit text, e.g. 30 shows as 30 then the unit.
            diamond_tv.setText(diamond + "钻石");
            keyBoardWindow.setContentView(mViewGroup);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = keyBoardWindow.getAttributes();
            // 设置显示动画
            params.windowAnimations = R.style.animation_fade;
            keyBoardWindow.getDecorView().setPadding(0, 0, 0, 0);
            keyBoardWindow.setAttributes(params);
            show();
        }
    }

}
