/*
 * Butter Knife binder for ScoreActivity that looks up its title bar, counter, input field and
 * submit button by id when constructed, and nulls them in unbind.
 */
package com.alratix.lockclient.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class ScoreActivity_ViewBinding implements Unbinder {
    private ScoreActivity target;

    public ScoreActivity_ViewBinding(ScoreActivity target) {
        // With no root given, it searches the window's decor view, so every bound id must be in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class. Bind
        // order does not matter, because each field is independent.
        target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
        target.activityScoreBut = Utils.findRequiredViewAsType(source, R.id.activity_score_but, "field 'activityScoreBut'", Button.class);
        target.activityScoreEt = Utils.findRequiredViewAsType(source, R.id.activity_score_et, "field 'activityScoreEt'", EditText.class);
        target.activityScoreTv = Utils.findRequiredViewAsType(source, R.id.activity_score_tv, "field 'activityScoreTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of running
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same six fields that the constructor set; a new @BindView field in
        // ScoreActivity needs a line in both places, or it stays set after unbind.
        target.titleImage = null;
        target.titleTv = null;
        target.titleAdd = null;
        target.activityScoreBut = null;
        target.activityScoreEt = null;
        target.activityScoreTv = null;
    }
}
