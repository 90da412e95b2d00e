/*
 * Checks the first launch without the shared test base. The splash screen forwards to login after
 * a short delay and finishes, then login shows the terms dialog whose message contains the
 * agreement title.
 */
package com.alratix.lockclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alratix.lockclient.ui.LoginActivity;
import com.alratix.lockclient.ui.StartPageActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensLoginWithTermsDialog() {
        StartPageActivity start = Robolectric.setupActivity(StartPageActivity.class);
        // The forward is posted with a delay, so the paused main looper is advanced 200 ms to run
        // it. The test fails if the delay is longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Building login from the forwarded Intent matches the real launch. No "treaty" flag is
        // stored in this test, so the terms dialog must appear.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        TextView text = terms.findViewById(R.id.tv_msg_alert_dialog_addbook);
        assertTrue(text.getText().toString().contains("《用户协议》"));
    }
}
