/*
 * Binds seven views of a MsgActivity to its annotated fields: the title bar, the capture button,
 * the result text, the retry button and the result panel. The constructor looks up each view by id
 * under a source view, and ButterKnife's Utils throws if one is missing or has the wrong type.
 * unbind nulls the same fields and throws if it is called again after the bindings are cleared.
 */
package com.alratix.lockclient.ui.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  public MsgActivity_ViewBinding(MsgActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.activityMsgBut = Utils.findRequiredViewAsType(source, R.id.activity_msg_but, "field 'activityMsgBut'", Button.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.activityMsgBut1 = Utils.findRequiredViewAsType(source, R.id.activity_msg_but_1, "field 'activityMsgBut1'", Button.class);
    // The result panel is bound as a RelativeLayout, so the layout's view with this id must be
    // one.
    target.activityMsgSurress = Utils.findRequiredViewAsType(source, R.id.activity_msg_surress, "field 'activityMsgSurress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // Guards against a double unbind: once target is null, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeat call fails at the guard
    // above.
    this.target = null;

    target.titleImage = null;
    target.titleTv = null;
    target.titleAdd = null;
    target.activityMsgBut = null;
    target.tv2 = null;
    target.activityMsgBut1 = null;
    target.activityMsgSurress = null;
  }
}
