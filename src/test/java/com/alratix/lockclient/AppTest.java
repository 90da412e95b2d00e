package com.alratix.lockclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alratix.backend.BackendServer;
import com.alratix.lockclient.api.Api;
import com.alratix.lockclient.api.HostType;
import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.bean.LoginInfo;
import com.alratix.lockclient.ui.MainActivity;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.utils.Utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** Each test gets a fresh backend stand-in on a free port, and the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String ME = "13800000001";
    protected BackendServer backend;
    protected Application app;
    protected ActivityController<MainActivity> mainScreen;

    @Before
    public void startBackend() throws Exception {
        startBackend(Paths.get("stubs/backend/seed.json"));
    }

    /** A backend over the seed data as edit changes it, in place of the running one. */
    protected void restartBackend(Consumer<JsonObject> edit) throws Exception {
        backend.stop();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        startBackend(file);
    }

    private void startBackend(Path seed) throws Exception {
        backend = new BackendServer(seed);
        backend.start(0);
        System.setProperty("api.host", "http://127.0.0.1:" + backend.port() + "/");
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots statically: each test has its own folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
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

    /** A request to the backend with the stored session, as the app sends it; the reply's text. */
    protected String post(String path, Map<String, String> body) throws IOException {
        Request request = new Request.Builder()
                .url(System.getProperty("api.host") + path)
                .header("Cookie", SPUtils.getSharedStringData(app, AppConstant.COOKIE))
                .post(Utils.getRequestBody(body))
                .build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            assertEquals(text, 200, response.code());
            return text;
        }
    }

    protected static Map<String, String> map(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** The signed-in user sets itself as the manager of that booked stay room. */
    protected void manage(String stayId, String stayRoomId, String phone) throws IOException {
        post("con/v1/stay/set/manager", map("stayId", stayId, "stayRoomId", stayRoomId, "manager", phone));
    }

    /** The signed-in user checks in to that stay room with its ID and face images. */
    protected void checkIn(String stayRoomId, String name) throws IOException {
        post("con/v1/stay/to/in", map("stayRoomId", stayRoomId, "cnName", name, "identityId", "110101199001011234",
                "identityFront", "front", "identityBack", "back", "realFace", "face"));
    }

    /** Another user manages stay room 9, checks in and adds phone as a verified co-resident, who is signed in. */
    protected void tenantOfLakeRoom(String phone) throws IOException {
        signIn("13900000002");
        manage("2", "9", "13900000002");
        checkIn("9", "李四");
        post("con/v1/stay/add/with/people", map("stayRoomId", "9", "phone", phone, "cnName", "张三", "identityId", "110101199001011234",
                "identityFront", "f", "identityBack", "b", "face", "x"));
        signIn(phone);
    }

    /** Location permission and GPS on, so the home screen asks for neither. */
    protected void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** I manage stay room 7 and have checked in there; the main screen. */
    protected MainActivity checkedInManager() throws IOException {
        signIn(ME);
        manage("1", "7", ME);
        checkIn("7", "张三");
        return main();
    }

    /** The main screen, once its rooms (or its empty state) show. */
    protected MainActivity main() {
        allowLocation();
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        waitUntil(() -> ((TextView) main.findViewById(R.id.fragment_home_ll_tv_2)).length() > 0
                || main.findViewById(R.id.fragment_home_rl_1).getVisibility() == View.VISIBLE);
        return main;
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Waits for a showing dialog whose title or message has that text. */
    protected static AlertDialog waitForDialog(String text) {
        waitUntil(() -> dialog() instanceof AlertDialog && texts(dialog()).contains(text));
        return (AlertDialog) dialog();
    }

    private static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{android.R.id.message, androidx.appcompat.R.id.alertTitle}) {
            TextView view = dialog.findViewById(id);
            if (view != null) {
                out.append(view.getText()).append('\n');
            }
        }
        return out.toString();
    }

    /** Signs in as the login screen does (SMS code, then log in) and stores the session. */
    protected void signIn(String phone) {
        Map<String, String> sms = new HashMap<>();
        sms.put("phone", phone);
        Api.getDefault(HostType.YA_LANDLORD).getPhoneCode(Utils.getRequestBody(sms)).toBlocking().first();
        Map<String, String> login = new HashMap<>();
        login.put("account", phone);
        login.put("password", backend.lastCode(phone));
        Response<LoginInfo> response = Api.getDefault(HostType.YA_LANDLORD).login(Utils.getRequestBody(login)).toBlocking().first();
        SPUtils.setSharedStringData(app, AppConstant.COOKIE, response.headers().get("Set-Cookie"));
        SPUtils.setSharedStringData(app, "info", JsonUtils.toJson(response.body()));
        SPUtils.setSharedBooleanData(app, "treaty", true);
    }
}
