/*
 * Butter Knife binder for MyActivity that looks up its five title-bar and content views by id when
 * constructed, and nulls them in unbind so the activity no longer holds them.
 */
package com.alratix.lockclient.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;

    public MyActivity_ViewBinding(MyActivity target) {
        // With no root given, it searches the window's decor view, so every bound id must be in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyActivity_ViewBinding(MyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class, so a
        // layout change fails at bind time rather than later.
        target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
        target.activityMyVersion = Utils.findRequiredViewAsType(source, R.id.activity_my_version, "field 'activityMyVersion'", TextView.class);
        target.activityMyRl = Utils.findRequiredViewAsType(source, R.id.activity_my_rl, "field 'activityMyRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyActivity target = this.target;
        // A second unbind call throws, because the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here; a new @BindView field needs a line in
        // both places.
        target.titleImage = null;
        target.titleTv = null;
        target.titleAdd = null;
        target.activityMyVersion = null;
        target.activityMyRl = null;
    }
}
