/*
 * Binds LoginCodeActivity's view fields to views in a source hierarchy and wires its two clickable
 * views. The constructor looks each view up by id, failing with the quoted field description if it
 * is missing or of the wrong type. It sets click listener objects holding both this binding and
 * the activity on tv_code and login_btn. Those two views are kept here so unbind can detach their
 * listeners. unbind nulls every bound field and works only once; a second call throws.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.CustomVideoView;
import com.live.android.yy.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private LoginCodeActivity target;

    private View                tvCodeView;
    private View                loginButtonView;

    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        target.tvRandom = Utils.findRequiredViewAsType(source, R.id.tv_random_num,
                "field 'tvRandom'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_code,
                "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView
                .class);
        // Kept only so unbind can remove its click listener.
        tvCodeView = view;
        view.setOnClickListener(new LoginCodeFirstClickListener(this, target));
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'btnLogin' and method " + "'onClick'");
        target.btnLogin = Utils.castView(view, R.id.login_btn, "field 'btnLogin'",
                Button.class);
        loginButtonView = view;
        view.setOnClickListener(new LoginCodeSecondClickListener(this, target));
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'",
                EditText.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'",
                CustomVideoView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the fields below can
        // still be nulled.
        LoginCodeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRandom = null;
        target.tvCode = null;
        target.etPhone = null;
        target.btnLogin = null;
        target.etCode = null;
        target.videoView = null;
        target.ivBg = null;

        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
    }
}
