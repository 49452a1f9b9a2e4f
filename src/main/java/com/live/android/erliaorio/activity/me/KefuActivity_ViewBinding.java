/*
 * Connects KefuActivity's view fields and click handlers to its layout. The constructor looks each
 * id up in the source view, assigns titleTv, iv_link_kefu and listview, and attaches listeners to
 * the link image and the back image. unbind reverses this once, clearing the fields and detaching
 * the listeners; a second call throws.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class KefuActivity_ViewBinding implements Unbinder {
    private KefuActivity target;
    /**
     * Kept only so that unbind can remove the listeners set in the constructor.
     */
    private View linkKefuView;
    private View leftImgView;

    public KefuActivity_ViewBinding(KefuActivity target, View source) {
        this.target = target;
        target.titleTv = (TextView) Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // findRequiredView throws if the layout lacks this id, so a renamed id fails at bind time
        // instead of later at first use.
        View view2 = Utils.findRequiredView(source, R.id.iv_link_kefu, "field 'iv_link_kefu' and method 'onViewClick'");
        target.iv_link_kefu =  Utils.castView(view2, R.id.iv_link_kefu, "field 'iv_link_kefu'", ImageView.class);
        this.linkKefuView = view2;
        view2.setOnClickListener(new KefuClickListenerA(this, target));
        target.listview = (ListView) Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listview'", ListView.class);
        View view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
        this.leftImgView = view;
        view.setOnClickListener(new KefuClickListenerB(this, target));
    }

    @Override
    public void unbind() {
        KefuActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleTv = null;
        target.iv_link_kefu = null;
        target.listview = null;
        this.linkKefuView.setOnClickListener(null);
        this.linkKefuView = null;
        this.leftImgView.setOnClickListener(null);
        this.leftImgView = null;
    }
}
