/*
 * Binds the view fields of HomeFragment to views found by resource id inside a given root view,
 * and releases them again. The constructor stores the fragment, then looks up each id under the
 * source view and casts it to the field's declared type. unbind reverses this by clearing every
 * field it set. The two calls must run in that order, and unbind may run only once per binding.
 */
package com.alratix.lockclient.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;
import com.jaydenxiao.common.commonwidget.ViewPagerFixed;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that owns the bound fields until unbind runs; null afterwards marks the
   * binding as cleared.
   */
  private HomeFragment target;

  /**
   * source must be the inflated layout that contains all seventeen ids; the first lookup that
   * finds no view, or a view of another class, throws, so the fragment never holds a partly bound
   * layout.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the lookup fails.
    target.fargmentHomeLocation = Utils.findRequiredViewAsType(source, R.id.fargment_home_location, "field 'fargmentHomeLocation'", TextView.class);
    target.fargmentHomeToday = Utils.findRequiredViewAsType(source, R.id.fargment_home_today, "field 'fargmentHomeToday'", TextView.class);
    target.fargmentHomeTomorrow = Utils.findRequiredViewAsType(source, R.id.fargment_home_tomorrow, "field 'fargmentHomeTomorrow'", TextView.class);
    target.fragmentHomeSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fargment_home_swiperefreshlayout, "field 'fragmentHomeSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.fargmentHomeTodayWeather = Utils.findRequiredViewAsType(source, R.id.fargment_home_today_weather, "field 'fargmentHomeTodayWeather'", TextView.class);
    target.fargmentHomeTomorrowWeather = Utils.findRequiredViewAsType(source, R.id.fargment_home_tomorrow_weather, "field 'fargmentHomeTomorrowWeather'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.fragmentHomeReservationTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_reservation_tv, "field 'fragmentHomeReservationTv'", TextView.class);
    target.rll = Utils.findRequiredViewAsType(source, R.id.rll, "field 'rll'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    // The field is typed ViewPagerFixed, so the view with this id must be that widget or a
    // subclass of it, or the cast check fails.
    target.fragmentHomeRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_home_recyclerview, "field 'fragmentHomeRecyclerview'", ViewPagerFixed.class);
    target.fragmentHomeRl1 = Utils.findRequiredViewAsType(source, R.id.fragment_home_rl_1, "field 'fragmentHomeRl1'", LinearLayout.class);
    target.fragmentHomeLlTv1 = Utils.findRequiredViewAsType(source, R.id.fragment_home_ll_tv_1, "field 'fragmentHomeLlTv1'", TextView.class);
    target.fragmentHomeLlTv2 = Utils.findRequiredViewAsType(source, R.id.fragment_home_ll_tv_2, "field 'fragmentHomeLlTv2'", TextView.class);
    target.fragmentHomeLl = Utils.findRequiredViewAsType(source, R.id.fragment_home_ll, "field 'fragmentHomeLl'", LinearLayout.class);
    target.fargmentHomeSx = Utils.findRequiredViewAsType(source, R.id.fargment_home_sx, "field 'fargmentHomeSx'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the views are
    // released, which makes any second call fail.
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the layout be collected while the fragment object itself
    // lives on.
    target.fargmentHomeLocation = null;
    target.fargmentHomeToday = null;
    target.fargmentHomeTomorrow = null;
    target.fragmentHomeSwipeRefreshLayout = null;
    target.fargmentHomeTodayWeather = null;
    target.fargmentHomeTomorrowWeather = null;
    target.tv3 = null;
    target.rl = null;
    target.fragmentHomeReservationTv = null;
    target.rll = null;
    target.rl2 = null;
    target.fragmentHomeRecyclerview = null;
    target.fragmentHomeRl1 = null;
    target.fragmentHomeLlTv1 = null;
    target.fragmentHomeLlTv2 = null;
    target.fragmentHomeLl = null;
    target.fargmentHomeSx = null;
  }
}
