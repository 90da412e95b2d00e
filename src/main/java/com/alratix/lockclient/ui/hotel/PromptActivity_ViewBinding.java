/*
 * Looks up PromptActivity's five views by id in the given root and stores them in its fields,
 * failing at once if one is missing or of another type. unbind sets the same fields back to null
 * and may run only once.
 */
package com.alratix.lockclient.ui.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

/**
 * Binds PromptActivity's title bar, prompt text and button, and clears them in unbind.
 */
public class PromptActivity_ViewBinding implements Unbinder {
  private PromptActivity target;

  public PromptActivity_ViewBinding(PromptActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PromptActivity_ViewBinding(PromptActivity target, View source) {
    this.target = target;

    target.activityPromptBut = Utils.findRequiredViewAsType(source, R.id.activity_prompt_but, "field 'activityPromptBut'", Button.class);
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.activityPromptTv = Utils.findRequiredViewAsType(source, R.id.activity_prompt_tv, "field 'activityPromptTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PromptActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here; a new binding needs a line in both
    // places.
    target.activityPromptBut = null;
    target.titleImage = null;
    target.titleTv = null;
    target.titleAdd = null;
    target.activityPromptTv = null;
  }
}
