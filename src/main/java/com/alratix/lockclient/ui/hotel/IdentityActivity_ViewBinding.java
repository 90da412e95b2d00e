/*
 * Attaches IdentityActivity's title views, both ID-photo image views and the submit button to
 * views found by id under a root view, and releases them on unbind. The one-argument constructor
 * binds against the activity window's decor view.
 */
package com.alratix.lockclient.ui.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class IdentityActivity_ViewBinding implements Unbinder {
    private IdentityActivity target;

    public IdentityActivity_ViewBinding(IdentityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IdentityActivity_ViewBinding(IdentityActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, naming the field, instead of leaving
        // it null.
        target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
        target.activityIdentityIv1 = Utils.findRequiredViewAsType(source, R.id.activity_identity_iv_1, "field 'activityIdentityIv1'", ImageView.class);
        target.activityIdentityIv2 = Utils.findRequiredViewAsType(source, R.id.activity_identity_iv_2, "field 'activityIdentityIv2'", ImageView.class);
        target.activityIdentityBut = Utils.findRequiredViewAsType(source, R.id.activity_identity_but, "field 'activityIdentityBut'", Button.class);
    }

    @Override
    public void unbind() {
        IdentityActivity target = this.target;
        // A second unbind throws, since the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null means the activity no longer references its views after
        // unbinding.
        target.titleImage = null;
        target.titleTv = null;
        target.titleAdd = null;
        target.activityIdentityIv1 = null;
        target.activityIdentityIv2 = null;
        target.activityIdentityBut = null;
    }
}
