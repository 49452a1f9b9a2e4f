/*
 * Full-screen, dimmed dialog with a stop control whose click handling is in
 * MatchingDismissClickListener, which receives this instance. A cancel callback is kept in
 * listener through setOnCancelMatchListener.
 */
package com.live.android.erliaorio.widget.dialog;

import android.os.Bundle;

import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

public class MatchingDialog extends BaseNiceDialog {

    public static MatchingDialog get(){
        return new MatchingDialog();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_matching;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //无蒙层，手动加上一层蒙层
        setStyle(R.style.full_screen_dialog, initTheme());
        // A dim amount of 0.8 darkens what lies behind to 80% of full black.
        setDimAmount(0.8f);
    }

    /**
     * Left empty without calling super, so nothing is written into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    onCancelMatchListener listener;

    public void setOnCancelMatchListener(onCancelMatchListener listener){
        this.listener = listener;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        holder.getView(R.id.tv_stop_match)
                .setOnClickListener(new MatchingDismissClickListener(this));
    }

    public interface onCancelMatchListener{
        void onCancel();
    }

}
