/*
 * Binds MineFragment's annotated view fields to views looked up by id in a given root view, and
 * clears them again on unbind. The constructor must come first and unbind may follow at most once.
 */
package com.alratix.lockclient.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were set; unbind sets it to null so a later call can tell the
   * binding is already cleared.
   */
  private MineFragment target;

  /**
   * Every lookup is required: a missing id, or a view of another class, throws here, before
   * MineFragment uses any field.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.fragmentMineSetting = Utils.findRequiredViewAsType(source, R.id.fragment_mine_setting, "field 'fragmentMineSetting'", ImageView.class);
    target.fragmentMineSrl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_srl, "field 'fragmentMineSrl'", SwipeRefreshLayout.class);
    target.fragmentMineVersion = Utils.findRequiredViewAsType(source, R.id.fragment_mine_version, "field 'fragmentMineVersion'", RelativeLayout.class);
    target.fragmentMineIdea = Utils.findRequiredViewAsType(source, R.id.fragment_mine_idea, "field 'fragmentMineIdea'", RelativeLayout.class);
    target.fragmentMineOut = Utils.findRequiredViewAsType(source, R.id.fragment_mine_out, "field 'fragmentMineOut'", Button.class);
    target.fragmentMineVersionCode = Utils.findRequiredViewAsType(source, R.id.fragment_mine_version_code, "field 'fragmentMineVersionCode'", TextView.class);
    // CircleImageView must match the widget in the layout, or the cast check throws.
    target.fragmentMineCircleimageview1 = Utils.findRequiredViewAsType(source, R.id.fragment_mine_circleimageview_1, "field 'fragmentMineCircleimageview1'", CircleImageView.class);
    target.fragmentMineName1 = Utils.findRequiredViewAsType(source, R.id.fragment_mine_name_1, "field 'fragmentMineName1'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the eight fields releases the views of the destroyed layout while the fragment may
    // live on.
    target.fragmentMineSetting = null;
    target.fragmentMineSrl = null;
    target.fragmentMineVersion = null;
    target.fragmentMineIdea = null;
    target.fragmentMineOut = null;
    target.fragmentMineVersionCode = null;
    target.fragmentMineCircleimageview1 = null;
    target.fragmentMineName1 = null;
  }
}
