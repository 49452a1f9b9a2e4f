/*
 * Shows an intimacy hint and value in a fixed-width dialog built through BaseNiceDialog. Callers
 * chain get, setText and setIntimacyValue before showing, because convertView reads those fields
 * when the view is built. Empty values leave the layout's own text in place. show re-adds the
 * fragment under a fresh tag and removes it first when it is already attached.
 */
package com.live.android.erliaorio.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

public class IntimacyDialog extends BaseNiceDialog {

    public static IntimacyDialog get(){
        return new IntimacyDialog();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_intimacy;
    }

    private String intimacy;
    private String text;

    public IntimacyDialog setText(String text) {
        this.text = text;
        return this;
    }

    public IntimacyDialog setIntimacyValue(String intimacy){
        this.intimacy = intimacy;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setWidth(270);
    }

    private LinearLayout llContainer;

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        if (!TextUtils.isEmpty(text)){
            ((TextView)holder.getView(R.id.tv_intimacy_hint)).setText(text);
        }
        if (!TextUtils.isEmpty(intimacy)){
            ((TextView)holder.getView(R.id.tv_intimacy_value)).setText(intimacy);
        }
        holder.getView(R.id.btn_sure).setOnClickListener(new IntimacyDismissClickListener(this,dialog));
        // Kept so setUserVisibleHint can click the container once the view exists.
        llContainer = holder.getView(R.id.ll_container);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        /**
         *  设置dialog可见时触发点击
         */
        if (isVisibleToUser && llContainer != null){
            llContainer.performClick();
        }
    }

    /**
     *  已添加时先移除，再以时间戳为tag重新添加
     *
     */
    @Override
    public BaseNiceDialog show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        // The removal runs in its own transaction, and executePendingTransactions forces it
        // through before the add below.
        if (isAdded()){
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        // The millisecond timestamp gives each show a new tag.
        transaction.add(this, String.valueOf(System.currentTimeMillis()));
        transaction.commitAllowingStateLoss();
        return this;
    }
}
