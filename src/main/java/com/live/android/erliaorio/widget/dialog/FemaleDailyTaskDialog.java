/*
 * Shows one clickable image, loaded with Glide from a URL, in a dimmed dialog that outside touches
 * and back can close. Callers chain setContext and setUrl on the instance from get() before
 * showing it. convertView uses both values to load the image.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

public class FemaleDailyTaskDialog extends BaseNiceDialog {

    private Context context;
    private String url;

    public static FemaleDailyTaskDialog get() {
        return new FemaleDailyTaskDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOutCancel(true);
        setCancelable(true);
        setDimAmount(0.7f);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        holder.getView(R.id.iv_task_list).setOnClickListener(new TaskListClickListener(FemaleDailyTaskDialog.this));
        // The load uses the context passed to setContext, so that must be called before the view
        // is built.
        Glide.with(context).load(url).into((ImageView) holder.getView(R.id.iv_task_list));
    }

    public FemaleDailyTaskDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_female_daily_task;
    }

    public FemaleDailyTaskDialog setUrl(String url) {
        this.url = url;
        return this;
    }
}
