/*
 * Builds the topic chips for the compose screen's flow layout. Each item is cast to Tag and shown
 * in an inflated view_tag TextView as its name wrapped in hash marks.
 */
package com.live.android.erliaorio.activity.circle;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.live.android.erliaorio.bean.Tag;
import com.live.android.yy.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class SendSnsTagAdapter extends TagAdapter {
    final SendSNSActivity activity;
    SendSnsTagAdapter(SendSNSActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }
        @Override
        public View getView(FlowLayout parent, int position, Object s) {
            // Inflated with attachToRoot false, so the flow layout adds the view itself.
            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_tag,
                    parent, false);
            Tag tag = (Tag) s;
            // A null tag or empty name leaves the layout's own text rather than showing "##". For
            // example, name "art" gives "#art#".
            if (tag != null && !TextUtils.isEmpty(tag.name)) {
                tv.setText("#" + tag.name + "#");
            }
            return tv;
        }

}
