/*
 * Recording panel shown by ChatVoiceButton. It inflates its layout into itself and offers methods
 * that switch the frame background between the recording and cancel looks and show the elapsed
 * seconds.
 */
package com.live.android.erliaorio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.yy.R;

public class ChatVoiceRecordView extends LinearLayout {

    private FrameLayout chat_voice_record_fl;
    private TextView record_time_tv;

    public ChatVoiceRecordView(Context context) {
        super(context);
        init(context);
    }


    public ChatVoiceRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init(Context context) {
        // Inflated with this view as parent, so the layout's children become its children; the two
        // lookups below rely on those ids existing in that layout.
        LayoutInflater.from(context).inflate(R.layout.include_chat_voice_record, this);
        chat_voice_record_fl = (FrameLayout) findViewById(R.id.chat_voice_record_fl);
        record_time_tv = (TextView) findViewById(R.id.record_time_tv);
    }


    /**
     * 恢复
     */
    public void reset() {
        // Returns to the recording background with 0 shown.
        setNormal();
        setTime(0);
    }

    /**
     * 取消
     */
    public void setCancel() {
        chat_voice_record_fl.setBackgroundResource(R.drawable.bg_voice_cancel);
    }

    /**
     * 正常状态
     */
    public void setNormal() {
        chat_voice_record_fl.setBackgroundResource(R.drawable.bg_voice_recording);
    }

    public void setTime(int mTime){
        // Shows the number followed by a double-prime mark, so 5 becomes 5″.
        record_time_tv.setText(mTime+"″");
    }

}
