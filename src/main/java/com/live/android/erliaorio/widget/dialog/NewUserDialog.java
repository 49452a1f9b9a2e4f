/*
 * Plain Dialog that shows a remotely loaded image with a close icon and an operation button, both
 * of which dismiss it. The constructor inflates the layout and wires the clicks. showDialogComm
 * then starts the image load, sets the content view, full-width layout and fade animation, and
 * shows the dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

public class NewUserDialog extends Dialog {

    private Context context;
    private ImageView img;
    private ViewGroup mViewGroup;

    public NewUserDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_new_user_dialog, null);
        // dismissClickListener is a field initializer, so it is assigned before this constructor
        // body runs and is non-null here.
        mViewGroup.findViewById(R.id.close_img).setOnClickListener(dismissClickListener);
        mViewGroup.findViewById(R.id.operation_btn).setOnClickListener(dismissClickListener);
        img = (ImageView) mViewGroup.findViewById(R.id.img);
        setCanceledOnTouchOutside(true);
    }

    public void showDialogComm(String imgeUrl) {
        ImageUtil.setImageNoPlaceholder(ErliaoApplication.getInstance(), imgeUrl, img);
        Window dialogWindow = getWindow();
        // Without a window nothing is shown, though the image load above has already started.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setContentView(mViewGroup);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.windowAnimations = R.style.animation_fade;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(layoutParams);
        show();
    }

    private View.OnClickListener dismissClickListener = new NewUserDismissClickListener(this);

}
