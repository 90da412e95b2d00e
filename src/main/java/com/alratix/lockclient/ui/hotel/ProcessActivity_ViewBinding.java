/*
 * Binds five views of a ProcessActivity to its annotated fields: the three title-bar views, the
 * phone-number EditText and the submit Button. The constructor finds each view by id, and
 * ButterKnife's Utils throws on a missing view or a type mismatch. unbind nulls all five fields
 * and throws if the binding was already cleared.
 */
package com.alratix.lockclient.ui.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class ProcessActivity_ViewBinding implements Unbinder {
  private ProcessActivity target;

  public ProcessActivity_ViewBinding(ProcessActivity target) {
    // The lookup root is the window decor view, which holds the whole layout once it is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProcessActivity_ViewBinding(ProcessActivity target, View source) {
    this.target = target;

    target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.activityBlrzEd = Utils.findRequiredViewAsType(source, R.id.activity_blrz_ed, "field 'activityBlrzEd'", EditText.class);
    target.activityBlrzBut = Utils.findRequiredViewAsType(source, R.id.activity_blrz_but, "field 'activityBlrzBut'", Button.class);
  }

  @Override
  public void unbind() {
    ProcessActivity target = this.target;
    // A repeat unbind reaches this check with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the cleared state is detected on the next call.
    this.target = null;

    target.titleImage = null;
    target.titleTv = null;
    target.titleAdd = null;
    target.activityBlrzEd = null;
    target.activityBlrzBut = null;
  }
}
