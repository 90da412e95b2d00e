/*
 * Binds WebActivity's five @BindView fields, including the progress bar and WebView, from a view
 * tree and later clears them. The one-argument constructor starts from the window's decor view,
 * and each lookup uses findRequiredViewAsType, which throws if an id is missing or has the wrong
 * type. unbind sets every field to null and throws IllegalStateException if it is called a second
 * time.
 */
package com.alratix.lockclient.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alratix.lockclient.R;

public class WebActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind.
     */
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'titleImage'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleAdd = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'titleAdd'", TextView.class);
        target.pbWebBase = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'pbWebBase'", ProgressBar.class);
        target.webBase = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'webBase'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails the check above instead of running again.
        this.target = null;

        target.titleImage = null;
        target.titleTv = null;
        target.titleAdd = null;
        target.pbWebBase = null;
        target.webBase = null;
    }
}
