/*
 * Binds LoginActivity's twelve view fields by looking up each id under a root view and casting the
 * view to the field's type, and clears them again on unbind. A missing view or a wrong type makes
 * the lookup throw with the field name in its message, so the layout must contain all twelve ids.
 */
package com.alratix.lockclient.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's window are found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so that unbind can later null the same fields.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginIv = Utils.findRequiredViewAsType(source, R.id.login_iv, "field 'loginIv'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.loginDelete = Utils.findRequiredViewAsType(source, R.id.login_delete, "field 'loginDelete'", ImageView.class);
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.loginPhoneCode = Utils.findRequiredViewAsType(source, R.id.login_phone_code, "field 'loginPhoneCode'", Button.class);
    target.loginRl = Utils.findRequiredViewAsType(source, R.id.login_rl, "field 'loginRl'", LinearLayout.class);
    target.butLogin = Utils.findRequiredViewAsType(source, R.id.but_login, "field 'butLogin'", Button.class);
    target.loginDelete1 = Utils.findRequiredViewAsType(source, R.id.login_delete_1, "field 'loginDelete1'", ImageView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.loginTv1 = Utils.findRequiredViewAsType(source, R.id.login_tv_1, "field 'loginTv1'", TextView.class);
    target.activityLoginSc = Utils.findRequiredViewAsType(source, R.id.activity_login_sc, "field 'activityLoginSc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The first unbind clears the target, so a second call throws instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the view hierarchy be released while the activity object
    // still exists.
    target.loginIv = null;
    target.edName = null;
    target.loginDelete = null;
    target.loginLl = null;
    target.edPassword = null;
    target.loginPhoneCode = null;
    target.loginRl = null;
    target.butLogin = null;
    target.loginDelete1 = null;
    target.loginTv = null;
    target.loginTv1 = null;
    target.activityLoginSc = null;
  }
}
