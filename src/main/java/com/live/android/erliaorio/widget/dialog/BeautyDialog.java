/*
 * Bottom dialog hosting a BeautyControlView wired to the given FURenderer. The constructor
 * inflates the layout and initialises the control with the activity, the type value and the
 * renderer. showBeautyDialog applies the window layout and shows the dialog, and it can be called
 * again to show the same view.
 */
package com.live.android.erliaorio.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.widget.BeautyControlView;
import com.live.android.yy.R;

@SuppressLint("InflateParams")
public class BeautyDialog extends Dialog {

    private BeautyControlView beauty_control_view;
    private ViewGroup mViewGroup = null;

    public BeautyDialog(BaseActivity activity, com.faceunity.FURenderer mFURenderer, int type) {
        super(activity, R.style.TranDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(activity);
        mViewGroup = (ViewGroup) inflater.inflate(R.layout.include_call_beauty_dialog, null);
        beauty_control_view = (BeautyControlView)mViewGroup.findViewById(R.id.beauty_control_view);
        // The control is initialised only here, so the renderer and the type stay fixed for the
        // life of this dialog.
        beauty_control_view.init(activity, type, mFURenderer);
        setCanceledOnTouchOutside(true);
    }

    public void showBeautyDialog() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(mViewGroup);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width and content height, pinned to the bottom edge, with the AnimationBottom
            // style and no decor padding.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.AnimationBottom;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
            show();
        }
    }
}
