package com.alratix.lockclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alratix.backend.BackendServer;
import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.bean.LoginInfo;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** Each test gets a fresh backend stand-in on a free port, and the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(Paths.get("stubs/backend/seed.json"));
        backend.start(0);
        System.setProperty("api.host", "http://127.0.0.1:" + backend.port() + "/");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("api.host");
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** Clicks after the double-click guard's second has passed. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast with that text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity that from started last, which must be cls, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in as the login screen does (SMS code, then log in) and stores the session. */
    protected void signIn(String phone) {
        Map<String, String> sms = new HashMap<>();
        sms.put("phone", phone);
        Api.getDefault(1).getPhoneCode(Utils.getRequestBody(sms)).toBlocking().first();
        Map<String, String> login = new HashMap<>();
        login.put("account", phone);
        login.put("password", backend.lastCode(phone));
        Response<LoginInfo> response = Api.getDefault(1).login(Utils.getRequestBody(login)).toBlocking().first();
        SPUtils.setSharedStringData(app, AppConstant.COOKIE, response.headers().get("Set-Cookie"));
        SPUtils.setSharedStringData(app, "info", JsonUtils.toJson(response.body()));
        SPUtils.setSharedBooleanData(app, "treaty", true);
    }
}
