/*
 * Finds ReservationActivity's title image, title text, add button and list by id and assigns them
 * to its fields, throwing if any is absent or of the wrong type. unbind sets them back to null and
 * fails if called a second time.
 */
package com.alratix.lockclient.ui.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

/**
 * Binds ReservationActivity's title bar and list, and clears them in unbind.
 */
public class ReservationActivity_ViewBinding implements Unbinder {
  private ReservationActivity target;

  public ReservationActivity_ViewBinding(ReservationActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ReservationActivity_ViewBinding(ReservationActivity target, View source) {
    this.target = target;

    target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
    target.activityReservationRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_reservation_recyclerview, "field 'activityReservationRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReservationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above and throws.
    this.target = null;

    // Every field assigned in the constructor is nulled here; adding a binding means adding it in
    // both.
    target.titleImage = null;
    target.titleTv = null;
    target.titleAdd = null;
    target.activityReservationRecyclerview = null;
  }
}
