/*
 * Connects AuthActivity's two input fields and its login button to the layout. The button's view
 * is kept so that unbind can remove its listener. unbind, which is allowed only once, also nulls
 * the three fields.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View viewLogin;

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The login button is both stored as btnLogin and given a listener built with this binding and
    // the target.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'btnLogin' and method 'onViewClick'");
    target.btnLogin = Utils.castView(view, R.id.login_btn, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new AuthLoginClickListener(this, target));
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnLogin = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
