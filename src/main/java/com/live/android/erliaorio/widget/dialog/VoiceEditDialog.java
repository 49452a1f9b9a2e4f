/*
 * Full-width dialog for entering a name for a voice recording. The constructor inflates the
 * layout, focuses the text field and opens the soft keyboard at once, then wires the close button,
 * the confirm button and a text watcher; showDialog puts the layout in the window and shows it.
 * The confirm handler passes a non-empty name to UploadNameCallback.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.live.android.erliaorio.utils.CommTool;
import com.live.android.yy.R;

public class VoiceEditDialog extends Dialog {
    /**
     * Package-private so that VoiceNameConfirmListener can call it; it may be null, in which case
     * confirming does nothing.
     */
    UploadNameCallback uploadNameCallback;

    private FragmentActivity context;
    /**
     * Package-private so that listener classes in this package can read the entered text.
     */
    EditText et;
    private ImageButton closeImg;
    TextView limitTv;
    private Resources resources;

   private int color_red;
   private int color_normal;
    private ViewGroup mViewGroup;


    View.OnClickListener dismissClickListener = new VoiceEditDismissListener(this);

    private Button operationBtn;

    public VoiceEditDialog(FragmentActivity context, UploadNameCallback uploadNameCallback) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.uploadNameCallback = uploadNameCallback;
        this.resources = context.getResources();
        color_red = resources.getColor(R.color.btn_red);
        color_normal = resources.getColor(R.color.text_color_33);

        //获取布局
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_edit_dialog, null);
        et = (EditText) mViewGroup.findViewById(R.id.et);
        et.requestFocus();
        CommTool.openKeyBord(context, et);
        limitTv = (TextView) mViewGroup.findViewById(R.id.limit_tv);
        operationBtn = (Button) mViewGroup.findViewById(R.id.operation_btn);
        closeImg = (ImageButton) mViewGroup.findViewById(R.id.close_img);

        setCanceledOnTouchOutside(true);
        initWidget();
    }


    private void initWidget() {
        closeImg.setOnClickListener(dismissClickListener);
        operationBtn.setOnClickListener(new VoiceNameConfirmListener(this));
        et.addTextChangedListener(new VoiceNameTextWatcher(this));//编辑输入监听
    }

    public void showDialog() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(mViewGroup);

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            getWindow().setLayout(-1, -2);//设置窗体大小

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.windowAnimations = R.style.animation_fade;
            // Clearing the decor padding lets the content reach the edges of the window.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            show();
        }
    }

    //上传名称回执

    public interface UploadNameCallback {
        /**
         * Receives the text from et when the confirm button is tapped with a non-empty field.
         */
        void upload(String name);
    }


}
