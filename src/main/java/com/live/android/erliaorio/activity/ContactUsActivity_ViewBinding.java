/*
 * Wires ContactUsActivity's two text fields and two clickable views from the given root view, and
 * undoes that wiring in unbind. Each required lookup fails if its id is absent, naming the field
 * or method in the error message.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; a null value marks the binding as already released.
     */
    private ContactUsActivity target;

    private View leftImgView;
    private View tvCopyView;

    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        this.target = target;

        View view;
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClick'");
        tvCopyView = view;
        view.setOnClickListener(new ContactUsCopyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
        leftImgView = view;
        view.setOnClickListener(new ContactUsBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContact = null;
        target.tvTitle = null;

        // Listeners are detached so the views no longer reach the activity through them.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        leftImgView.setOnClickListener(null);
        leftImgView = null;
    }
}
