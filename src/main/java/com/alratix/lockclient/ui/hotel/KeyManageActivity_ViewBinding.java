/*
 * Binds seven views of a KeyManageActivity to its annotated fields and clears them again. The
 * constructor finds each view by resource id under a source view and assigns it to the matching
 * field. If a view is missing or has the wrong type, ButterKnife's Utils throws. unbind nulls the
 * same seven fields and may succeed only once per binding.
 */
package com.alratix.lockclient.ui.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class KeyManageActivity_ViewBinding implements Unbinder {
  private KeyManageActivity target;

  public KeyManageActivity_ViewBinding(KeyManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public KeyManageActivity_ViewBinding(KeyManageActivity target, View source) {
    // The target is kept so that unbind can reach the same fields later.
    this.target = target;

    target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.activityKeyManageArea = Utils.findRequiredViewAsType(source, R.id.activity_key_manage_area, "field 'activityKeyManageArea'", TextView.class);
    target.activityKeyManagePark = Utils.findRequiredViewAsType(source, R.id.activity_key_manage_park, "field 'activityKeyManagePark'", TextView.class);
    target.activityKeyManageRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_key_manage_recyclerview, "field 'activityKeyManageRecyclerview'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KeyManageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so any repeat call fails
    // at the check above.
    this.target = null;

    target.titleImage = null;
    target.titleTv = null;
    target.titleAdd = null;
    target.activityKeyManageArea = null;
    target.activityKeyManagePark = null;
    target.activityKeyManageRecyclerview = null;
    target.rl = null;
  }
}
