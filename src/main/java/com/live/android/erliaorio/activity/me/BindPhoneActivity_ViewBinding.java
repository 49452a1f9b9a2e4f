/*
 * Puts the phone form's views into BindPhoneActivity's fields and attaches click listeners to the
 * send button, the next button and the back image. Each view is looked up by id in the source view
 * and cast to its field's type, failing if a required one is missing or has another type. The
 * three clickable views are kept so that unbind can remove their listeners, and unbind clears
 * every field that was set and can run only once.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.MyEditText;
import com.live.android.yy.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View sendBtnView;
    private View nextBtnView;
    private View leftImgView;

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, final View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", MyEditText.class);
        target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et,
                "field 'verifyCodeEt'", MyEditText.class);
        View view;
        // The send and next buttons are each looked up once, cast into their field, kept for
        // unbind and given their own listener.
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
        sendBtnView = view;
        view.setOnClickListener(new BindPhoneSendClickListener(this, target));
        target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", MyEditText.class);
        target.passwordLl = Utils.findRequiredViewAsType(source, R.id.password_ll,
                "field 'passwordLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new BindPhoneNextClickListener(this, target));
        target.agreeLl = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'agreeLl'", LinearLayout.class);
        // The back image only gets a listener; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
        leftImgView = view;
        view.setOnClickListener(new BindPhoneBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        final BindPhoneActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTv = null;
        target.phoneEt = null;
        target.verifyCodeEt = null;
        target.sendBtn = null;
        target.pswEt = null;
        target.passwordLl = null;
        target.nextBtn = null;
        target.agreeLl = null;
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        leftImgView.setOnClickListener(null);
        leftImgView = null;
    }
}
