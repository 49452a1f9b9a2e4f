/*
 * Connects IDCardAuthActivity's fields and clickable views to the inflated layout, and later
 * releases them. The constructor finds each required view by id and assigns the five text fields
 * on the target. It sets a listener object on each of the four clickable views and keeps those
 * views so that unbind can detach the listeners. unbind may be called only once; it clears the
 * target's fields and the listeners.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class IDCardAuthActivity_ViewBinding implements Unbinder {
    private IDCardAuthActivity target;

    private View viewLeftImg;
    private View viewPost;
    private View viewAgree1;
    private View viewAgree2;

    public IDCardAuthActivity_ViewBinding(final IDCardAuthActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // description string names the field in that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // The 'method' description is used only in the error raised when the view is missing;
        // clicks go to the listener object set below.
        view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClick'");
        viewPost = view;
        view.setOnClickListener(new IDCardAuthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
        viewLeftImg = view;
        view.setOnClickListener(new IDCardAuthBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_agree_1, "method 'onViewClick'");
        viewAgree1 = view;
        view.setOnClickListener(new IDCardAuthAgreeFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_agree_2, "method 'onViewClick'");
        viewAgree2 = view;
        view.setOnClickListener(new IDCardAuthAgreeSecondClickListener(this, target));
    }

    @Override
    public void unbind() {
        IDCardAuthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind call throw above, so the nulled views
        // are never touched.
        this.target = null;

        target.titleTv = null;
        target.etName = null;
        target.etCard = null;
        target.etPhone = null;
        target.tvTip = null;

        viewPost.setOnClickListener(null);
        viewPost = null;
        viewLeftImg.setOnClickListener(null);
        viewLeftImg = null;
        viewAgree1.setOnClickListener(null);
        viewAgree1 = null;
        viewAgree2.setOnClickListener(null);
        viewAgree2 = null;
    }
}
