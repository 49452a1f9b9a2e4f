/*
 * Binds the login screen's views to LoginGuideActivity's fields and attaches one listener object
 * to each clickable view. It keeps those views so unbind can detach them; the description strings
 * name onViewClicked as the click method. The constructor must run before the activity touches its
 * view fields, and unbind reverses it and may run only once.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.CustomVideoView;
import com.live.android.yy.R;

public class LoginGuideActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private LoginGuideActivity target;
    /**
     * Seven clickable views kept only so unbind can remove their listeners; the constructor's
     * same-named locals shadow them and are copied in through this.
     */
    private View loginAgreeView, oneKeyLoginView, wechatLoginView, privacyAgreeView, loginPwdView, otherLoginView, agreeLayoutView;

    public LoginGuideActivity_ViewBinding(LoginGuideActivity target, View source) {
        this.target = target;
        // findRequired calls fail when an id is missing from the inflated layout, so every listed
        // id must exist there; the string only labels that failure.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", CustomVideoView.class);
        View agreeTv = Utils.findRequiredView(source, R.id.login_agree_tv, "field 'login_agree_tv' and method 'onViewClicked'");
        target.login_agree_tv = Utils.castView(agreeTv, R.id.login_agree_tv, "field 'login_agree_tv'", TextView.class);
        loginAgreeView = agreeTv;
        agreeTv.setOnClickListener(new LoginGuideFifthClickListener(this, target));
        View oneKeyLoginView = Utils.findRequiredView(source, R.id.tv_one_key_login, "field 'tvOneKeyLogin' and method 'onViewClicked'");
        target.tvOneKeyLogin = Utils.castView(oneKeyLoginView, R.id.tv_one_key_login, "field 'tvOneKeyLogin'", TextView.class);
        this.oneKeyLoginView = oneKeyLoginView;
        oneKeyLoginView.setOnClickListener(new LoginGuideSixthClickListener(this, target));
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        View wechatLoginView = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onViewClicked'");
        target.ivWechatLogin = Utils.castView(wechatLoginView, R.id.iv_wechat_login, "field 'ivWechatLogin'", FrameLayout.class);
        this.wechatLoginView = wechatLoginView;
        wechatLoginView.setOnClickListener(new LoginGuideSeventhClickListener(this, target));
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // These four views get listeners but no activity field, so only the binding holds them.
        View privacyAgreeView = Utils.findRequiredView(source, R.id.tv_privacy_agree, "method 'onViewClicked'");
        this.privacyAgreeView = privacyAgreeView;
        privacyAgreeView.setOnClickListener(new LoginGuideFirstClickListener(this, target));
        View loginPwdView = Utils.findRequiredView(source, R.id.login_pwd, "method 'onViewClicked'");
        this.loginPwdView = loginPwdView;
        loginPwdView.setOnClickListener(new LoginGuideSecondClickListener(this, target));
        View otherLoginView = Utils.findRequiredView(source, R.id.tv_other_login, "method 'onViewClicked'");
        this.otherLoginView = otherLoginView;
        otherLoginView.setOnClickListener(new LoginGuideThirdClickListener(this, target));
        // Its description names onViewClicked, whose switch has no case for agree_ll.
        View agreeLayoutView = Utils.findRequiredView(source, R.id.agree_ll, "method 'onViewClicked'");
        this.agreeLayoutView = agreeLayoutView;
        agreeLayoutView.setOnClickListener(new LoginGuideFourthClickListener(this, target));
    }

    @Override
    public void unbind() {
        LoginGuideActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.videoView = null;
        target.login_agree_tv = null;
        target.tvOneKeyLogin = null;
        target.cbAgree = null;
        target.ivWechatLogin = null;
        target.ivBg = null;
        // Each listener is removed before its view reference is dropped, so the views stop holding
        // listener objects that were built with this binding and the activity.
        loginAgreeView.setOnClickListener(null);
        this.loginAgreeView = null;
        oneKeyLoginView.setOnClickListener(null);
        this.oneKeyLoginView = null;
        wechatLoginView.setOnClickListener(null);
        this.wechatLoginView = null;
        privacyAgreeView.setOnClickListener(null);
        this.privacyAgreeView = null;
        loginPwdView.setOnClickListener(null);
        this.loginPwdView = null;
        otherLoginView.setOnClickListener(null);
        this.otherLoginView = null;
        agreeLayoutView.setOnClickListener(null);
        this.agreeLayoutView = null;
    }
}
