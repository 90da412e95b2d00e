/*
 * Attaches CohabitActivity's view fields to the views with matching ids under a root view, and
 * detaches them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.alratix.lockclient.ui.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class CohabitActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as released.
     */
    private CohabitActivity target;

    public CohabitActivity_ViewBinding(CohabitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CohabitActivity_ViewBinding(CohabitActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing from the layout or the view
        // has another type. A layout change therefore fails at bind time instead of leaving a null
        // field.
        target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
        target.activityCohabitEd1 = Utils.findRequiredViewAsType(source, R.id.activity_cohabit_ed_1, "field 'activityCohabitEd1'", EditText.class);
        target.activityCohabitEd2 = Utils.findRequiredViewAsType(source, R.id.activity_cohabit_ed_2, "field 'activityCohabitEd2'", EditText.class);
        target.activityCohabitEd3 = Utils.findRequiredViewAsType(source, R.id.activity_cohabit_ed_3, "field 'activityCohabitEd3'", EditText.class);
        target.activityCohabitBut = Utils.findRequiredViewAsType(source, R.id.activity_cohabit_but, "field 'activityCohabitBut'", Button.class);
        target.activityCohabitGroup = Utils.findRequiredViewAsType(source, R.id.activity_cohabit_group, "field 'activityCohabitGroup'", Group.class);
    }

    @Override
    public void unbind() {
        CohabitActivity target = this.target;
        // Clearing the target before the fields makes a second unbind throw instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding on to its views after
        // unbinding.
        target.titleImage = null;
        target.titleTv = null;
        target.titleAdd = null;
        target.activityCohabitEd1 = null;
        target.activityCohabitEd2 = null;
        target.activityCohabitEd3 = null;
        target.activityCohabitBut = null;
        target.activityCohabitGroup = null;
    }
}
