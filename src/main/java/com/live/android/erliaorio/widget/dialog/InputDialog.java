/*
 * Hosts a borderless, non-cancelable text entry panel whose send button is enabled only while the
 * trimmed text is non-empty. Tapping the root layout hides the keyboard, and a resize listener on
 * that layout reacts to the keyboard going away. Pressing send only notifies the registered
 * SendMessageListener, which then typically reads getContent and calls clearEdit. Those two
 * methods need onCreateView to have run first, since message_et is null until then.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.widget.ResizeLayout;
import com.live.android.yy.R;

public class InputDialog extends DialogFragment {
    EditText message_et;
    Button btn_send_msg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉原标题
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉横线
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //不可取消
        setCancelable(false);
        View view = inflater.inflate(R.layout.include_view_input_dialog, container, false);
        message_et = view.findViewById(R.id.message_et);
        message_et.requestFocus();
        btn_send_msg = view.findViewById(R.id.btn_send_msg);
        // Starts disabled because the field begins empty; the text watcher below enables it on the
        // first non-blank character.
        btn_send_msg.setEnabled(false);
        ResizeLayout parent_fl = view.findViewById(R.id.parent_fl);
        // Clicks on the root layout, outside the input, hide the keyboard.
        view.findViewById(R.id.parent_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommTool.closeKeyBord(getActivity(),message_et);
            }
        });
        btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, presses do nothing, and the dialog never reads or clears
                // the text itself.
                if (sendMessageListener != null){
                    sendMessageListener.send();
                }
            }
        });
        // Closes the dialog when the keyboard goes down and the layout grows back.
        parent_fl.setOnResizeListener(new InputDialogResizeListener(this));

        message_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps whitespace-only input such as "  " from enabling the button.
                btn_send_msg.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public String getContent(){
        // Leading and trailing whitespace is dropped, so "  hi " yields "hi".
        return message_et.getText().toString().trim();
    }

    public void clearEdit(){
        message_et.setText("");
    }

    public void close(){
        // Only hides the keyboard, and the dialog stays showing.
        CommTool.closeKeyBord(getActivity(),message_et);
    }

    public interface SendMessageListener{
        void send();
    }

    SendMessageListener sendMessageListener;

    public void setSendMessageListener(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }

    public void showInputDialog(FragmentManager fragmentManager){
        // The isAdded check keeps repeated calls from adding the same fragment twice.
        if (!this.isAdded()){
            show(fragmentManager,"");
            // show commits a transaction, so on the first call the view may not exist yet and
            // message_et can be null; onCreateView requests focus itself in that case.
            if (message_et != null){
                message_et.requestFocus();
            }
        }
    }
}
