/*
 * Tests LoginActivity under Robolectric. It covers the terms dialog on first launch and the stored
 * "treaty" flag that suppresses it, the SMS-code button with its local checks and countdown, and
 * the order of the login form's checks. It also covers a successful login that stores the session
 * cookie and user info, and the skip to the main screen when a login already exists. The last test
 * shows that an ended session, met on another screen, clears stored data except the terms flag and
 * routes back to login. Tests not about the dialog set "treaty" first, so the dialog does not
 * cover the form.
 */
package com.alratix.lockclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.ui.LoginActivity;
import com.alratix.lockclient.ui.MainActivity;
import com.alratix.lockclient.ui.ScoreActivity;
import com.alratix.lockclient.ui.WebActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends AppTest {

    /**
     * Each call builds a new LoginActivity through its full lifecycle. Whether the terms dialog
     * appears depends on the "treaty" flag stored at that moment.
     */
    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void termsAgreeIsStoredAndLinksOpenWebPages() {
        LoginActivity login = login();
        Dialog terms = ShadowDialog.getLatestDialog();
        click(terms.findViewById(R.id.but_sure_alert_dialog_addbook));
        // Agreeing stores the flag and dismisses the dialog.
        assertTrue(SPUtils.getSharedBooleanData(app, "treaty"));
        assertFalse(terms.isShowing());

        click(login.findViewById(R.id.login_tv));
        WebActivity web = next(login, WebActivity.class);
        assertEquals("http://www.lockvendor.example/user.html", web.getIntent().getStringExtra("url"));
        click(login.findViewById(R.id.login_tv_1));
        // The two links open WebActivity with different "url" extras; note that only the first
        // host has the www prefix.
        assertEquals("http://lockvendor.example/protocol.html", next(login, WebActivity.class).getIntent().getStringExtra("url"));

        // The agreement is checked with a second LoginActivity, so a dialog that had survived from
        // the first instance cannot satisfy the assertion.
        assertNull("agreed once, not asked again", dialogOf(login()));
    }

    private static Dialog dialogOf(LoginActivity activity) {
        Dialog latest = ShadowDialog.getLatestDialog();
        // ShadowDialog keeps returning the last dialog created even after it is dismissed.
        // Requiring it to be showing and owned by this activity keeps the first screen's dismissed
        // terms dialog from counting as a new one.
        return latest != null && latest.isShowing() && latest.getOwnerActivity() == activity ? latest : null;
    }

    @Test
    public void termsRefusedExits() {
        LoginActivity login = login();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but_no_sure_alert_dialog_addbook));
        // Refusing the terms closes the login screen and stores nothing.
        assertTrue(login.isFinishing());
        assertFalse(SPUtils.getSharedBooleanData(app, "treaty"));
    }

    @Test
    public void smsCodeIsSentAndStartsTheCountdown() {
        SPUtils.setSharedBooleanData(app, "treaty", true);
        LoginActivity login = login();
        Button code = login.findViewById(R.id.login_phone_code);
        click(code);
        assertEquals("手机号不能为空！", toast());
        ((EditText) login.findViewById(R.id.ed_name)).setText("2380000000");
        click(code);
        // A 10-digit number passes the empty check but fails the format check.
        assertEquals("手机号输入错误！", toast());
        // No code recorded for that number shows that neither rejected click sent a request.
        assertNull(backend.lastCode("2380000000"));

        ((EditText) login.findViewById(R.id.ed_name)).setText("13800000001");
        click(code);
        // The button is disabled only after the send completes in the background, so the test
        // polls. The label then ends in "s", the seconds countdown.
        waitUntil(() -> !code.isEnabled());
        assertNotNull(backend.lastCode("13800000001"));
        assertTrue(code.getText().toString().endsWith("s"));
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() {
        SPUtils.setSharedBooleanData(app, "treaty", true);
        LoginActivity login = login();
        EditText name = login.findViewById(R.id.ed_name);
        EditText password = login.findViewById(R.id.ed_password);
        Button button = login.findViewById(R.id.but_login);
        click(button);
        assertEquals("手机号不能为空!", toast());
        name.setText("13800000001");
        click(button);
        assertEquals("短信码不能为空!", toast());
        password.setText("123");
        click(button);
        assertEquals("验证码为6位数字!", toast());
        name.setText("23800000001");
        password.setText("123456");
        click(button);
        // The checks run in a fixed order: empty phone, empty code, code length (six digits), then
        // phone format. That is why "23800000001" is rejected only once the code is valid.
        assertEquals("手机号错误!", toast());

        name.setText("13800000001");
        click(button);
        // The input is well formed, but no code was ever requested for this phone, so the server
        // refuses. The failed login leaves "info" empty.
        waitForToast("验证码错误或已失效");
        assertEquals("", SPUtils.getSharedStringData(app, "info"));
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() {
        SPUtils.setSharedBooleanData(app, "treaty", true);
        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.ed_name)).setText("13800000001");
        click(login.findViewById(R.id.login_phone_code));
        waitUntil(() -> backend.lastCode("13800000001") != null);
        ((EditText) login.findViewById(R.id.ed_password)).setText(backend.lastCode("13800000001"));
        click(login.findViewById(R.id.but_login));
        // The login reply arrives in the background, so the test waits for the screen to finish.
        waitUntil(login::isFinishing);
        assertTrue(SPUtils.getSharedStringData(app, AppConstant.COOKIE).startsWith("SESSION="));
        assertEquals("13800000001", AppConstant.getmInfo().getPhone());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedLoginSkipsToTheMainScreen() {
        signIn("13800000001");
        LoginActivity login = login();
        // With a login already in place from signIn, LoginActivity starts MainActivity during
        // setup, before any input.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void endedSessionClearsAllButTheTermsAndShowsLogin() {
        signIn("13800000001");
        // Replacing the cookie with a token the server doesn't know makes the next authenticated
        // request come back as an ended session.
        SPUtils.setSharedStringData(app, AppConstant.COOKIE, "SESSION=gone");
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        ((EditText) score.findViewById(R.id.activity_score_et)).setText("好用");
        // Submitting a rating is the request that meets the ended session.
        click(score.findViewById(R.id.activity_score_but));
        waitUntil(score::isFinishing);
        assertEquals("", SPUtils.getSharedStringData(app, "info"));
        assertEquals("", SPUtils.getSharedStringData(app, AppConstant.COOKIE));
        // Logging out clears "info" and the cookie but keeps "treaty", so the terms dialog is not
        // asked again.
        assertTrue(SPUtils.getSharedBooleanData(app, "treaty"));
        assertEquals(LoginActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
    }
}
