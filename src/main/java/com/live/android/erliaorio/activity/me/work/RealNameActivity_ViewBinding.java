/*
 * Connects RealNameActivity to its layout by filling nine view fields and giving the send, commit,
 * back and root views each their own click listener object, built from this binding and the
 * activity. The four clickable views are kept in private fields only so that unbind can remove
 * their listeners after it has cleared every bound field on the activity.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class RealNameActivity_ViewBinding implements Unbinder {
    private RealNameActivity target;

    private View viewSendBtn;
    private View viewCommitTv;
    private View viewLeftImg;
    private View viewMain;

    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
        // send_btn is both a field and a click target, so it is found once as a View and then cast
        // to TextView for the field.
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
        viewSendBtn = view;
        view.setOnClickListener(new RealNameClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        // commit_tv is cast to Button to match the type of the activity's commitTv field.
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", Button.class);
        viewCommitTv = view;
        view.setOnClickListener(new RealNameCommitClickListener(this,target));
        target.phoneLL = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLL'", LinearLayout.class);
        target.codeLL = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
        viewLeftImg = view;
        view.setOnClickListener(new RealNameBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.main, "method 'onViewClicked'");
        viewMain = view;
        view.setOnClickListener(new RealNameCloseKeyboardClickListener(this,target));
    }

    @Override
    public void unbind() {
        RealNameActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.nameEt = null;
        target.idEt = null;
        target.phoneEt = null;
        target.verifyCodeEt = null;
        target.sendBtn = null;
        target.commitTv = null;
        target.phoneLL = null;
        target.codeLL = null;

        // Removing the listeners drops their references to this binding and the activity.
        viewSendBtn.setOnClickListener(null);
        viewSendBtn = null;
        viewCommitTv.setOnClickListener(null);
        viewCommitTv = null;
        viewLeftImg.setOnClickListener(null);
        viewLeftImg = null;
        viewMain.setOnClickListener(null);
        viewMain = null;
    }
}
