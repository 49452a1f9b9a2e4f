/*
 * Cancelable result dialog for real-person verification. showDialogComm fills the title, image,
 * message and button text for either the passed case or the failed case, then applies the window
 * settings and shows the dialog. Only state 3013 counts as passed. Any other value, including 0,
 * shows the failure content with the given reason. The close and action handlers are fixed in the
 * constructor, and a touch outside also closes the dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

public class AuthResultDialog extends Dialog {

    private TextView type_tv;
    private TextView result_tv;
    private Button operation_btn;
    private ImageView type_img;
    View.OnClickListener dismissClickListener = new AuthResultDismissClickListener(this);
    Context context;
    private ViewGroup mViewGroup;
    public AuthResultDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mViewGroup = (ViewGroup) layoutInflater.inflate(R.layout.include_auth_result_dialog, null);
        type_tv = (TextView) mViewGroup.findViewById(R.id.type_tv);
        result_tv = (TextView) mViewGroup.findViewById(R.id.result_tv);
        operation_btn = (Button) mViewGroup.findViewById(R.id.operation_btn);
        type_img = (ImageView) mViewGroup.findViewById(R.id.type_img);
        View close_img = mViewGroup.findViewById(R.id.close_img);
        close_img.setOnClickListener(dismissClickListener);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        operation_btn.setOnClickListener(new AuthResultWorkStationClickListener(this));
    }

    public void showDialogComm(int state, String reason){
        // Passed case: a fixed welcome line, and a button labelled for entering the host
        // workstation.
        if (state == 3013){//认证通过
            type_tv.setText("真人认证通过");
            type_img.setImageResource(R.drawable.pic_renzhengtouguo);
            result_tv.setText("欢迎你的到来");
            operation_btn.setText("进入主播工作站");;
        }else {//认证失败
            type_tv.setText("真人认证失败");
            type_img.setImageResource(R.drawable.pic_renzhengshibai);
            // The failure text is built as HTML so the "原因:" label can be grey. A blank reason
            // leaves only the label and a non-breaking space.
            StringBuffer sb = new StringBuffer();
            sb.append("<font color='#999999'>原因:</font>&nbsp;");
            sb.append(StringUtils.isBlank(reason)?"":reason);
            result_tv.setText(Html.fromHtml(sb.toString()));
            operation_btn.setText("重新认证");
        }
        Window window = getWindow();
        // Content and layout are applied again on every call before show(). Without a window,
        // nothing is shown.
        if (window != null) {
            window.setContentView(mViewGroup);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
            show();
        }

    }
}
