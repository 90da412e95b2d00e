/*
 * Binds SettingActivity's thirteen @BindView fields from a view tree and later clears them. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws when a view is
 * missing or has the wrong type. unbind sets every field back to null and works only once: a
 * second call finds target already null and throws IllegalStateException.
 */
package com.alratix.lockclient.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterward marks the bindings as cleared.
     */
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Lookups start from the decor view, so the activity's content view must already be set or
        // every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // The quoted field name only labels the error message if the lookup fails.
        target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.activitySettingClear = Utils.findRequiredViewAsType(source, R.id.activity_setting_clear, "field 'activitySettingClear'", RelativeLayout.class);
        target.activitySettingMy = Utils.findRequiredViewAsType(source, R.id.activity_setting_my, "field 'activitySettingMy'", RelativeLayout.class);
        target.activitySettingExplain = Utils.findRequiredViewAsType(source, R.id.activity_setting_explain, "field 'activitySettingExplain'", RelativeLayout.class);
        target.activitySettingContract = Utils.findRequiredViewAsType(source, R.id.activity_setting_contract, "field 'activitySettingContract'", RelativeLayout.class);
        target.activitySettingClause = Utils.findRequiredViewAsType(source, R.id.activity_setting_clause, "field 'activitySettingClause'", RelativeLayout.class);
        target.activitySettingUpdata = Utils.findRequiredViewAsType(source, R.id.activity_setting_updata, "field 'activitySettingUpdata'", RelativeLayout.class);
        target.activitySettingScore = Utils.findRequiredViewAsType(source, R.id.activity_setting_score, "field 'activitySettingScore'", RelativeLayout.class);
        target.activitySettingBut = Utils.findRequiredViewAsType(source, R.id.activity_setting_but, "field 'activitySettingBut'", Button.class);
        target.activitySettingClearText = Utils.findRequiredViewAsType(source, R.id.activity_setting_clear_text, "field 'activitySettingClearText'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are set to null, so the check above rejects any later unbind
        // call.
        this.target = null;

        target.titleImage = null;
        target.titleTv = null;
        target.titleAdd = null;
        target.image = null;
        target.activitySettingClear = null;
        target.activitySettingMy = null;
        target.activitySettingExplain = null;
        target.activitySettingContract = null;
        target.activitySettingClause = null;
        target.activitySettingUpdata = null;
        target.activitySettingScore = null;
        target.activitySettingBut = null;
        target.activitySettingClearText = null;
    }
}
