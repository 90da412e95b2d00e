// Stand-in for the com.jaydenxiao.common widgets (not served here): a click listener that ignores
// a second click within a second of the last one it passed on.
package com.jaydenxiao.common.commonwidget;

import android.os.SystemClock;
import android.view.View;

public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -1;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime < 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
