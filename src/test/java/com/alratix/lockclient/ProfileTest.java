/*
 * Tests the Mine page and the settings screens. It covers the masked phone and version, and a head
 * photo taken by camera and crop or picked from the album, which must be uploaded, shown and kept
 * after restart. Also covered are update checks, feedback, cache clearing, the about and web
 * pages, and logout from both places, with a check that the server session really ends. mine opens
 * page 1 of the main pager and waits for its version request. Photos are checked twice: by
 * decoding the bytes the backend received and by sampling the middle pixel of the bitmap on
 * screen.
 */
package com.alratix.lockclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.ui.LoginActivity;
import com.alratix.lockclient.ui.MainActivity;
import com.alratix.lockclient.ui.MyActivity;
import com.alratix.lockclient.ui.ScoreActivity;
import com.alratix.lockclient.ui.SettingActivity;
import com.alratix.lockclient.ui.WebActivity;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

public class ProfileTest extends AppTest {

    /** The main screen turned to its Mine page. */
    private MainActivity mine() {
        MainActivity main = main();
        ((ViewPager) main.findViewById(R.id.activity_main_viewpager)).setCurrentItem(1);
        // The version request marks that the Mine page has loaded and asked the server.
        waitUntil(() -> backend.requests.contains("mobile/v1/version/active"));
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsMaskedNameAndVersion() {
        signIn(ME);
        MainActivity main = mine();
        // The phone shows its first 3 and last 4 digits with four masking characters between them.
        assertEquals("138****0001", text(main, R.id.fragment_mine_name_1));
        assertEquals("版本:1.2.1", text(main, R.id.fragment_mine_version_code));
    }

    /** The head photo view shows a bitmap whose middle is red (the camera's photo) or blue (the album's). */
    private static boolean showsPhoto(MainActivity main, boolean red) {
        Drawable shown = ((ImageView) main.findViewById(R.id.fragment_mine_circleimageview_1)).getDrawable();
        // Until a photo loads the view may hold a non-bitmap drawable; returning false then lets
        // waitUntil keep polling.
        if (!(shown instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        int middle = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each comparison reads as (channel > 200) == flag. Loose thresholds absorb JPEG error:
        // pure red (255, 0, 0) passes with red true, while pure blue fails the red test.
        return Color.red(middle) > 200 == red && Color.blue(middle) > 200 == !red && Color.green(middle) < 80;
    }

    private static void writeJpeg(File file, int color, int width) throws IOException {
        // The height is fixed at 48 and only the width varies, so each uploaded image can be
        // identified by its width alone.
        Bitmap bitmap = Bitmap.createBitmap(width, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private void assertUploadedImage(String fileId, int width) {
        // The backend keeps received photos by file id; they must decode as an image, and the
        // width shows which file was sent.
        byte[] sent = backend.photos.get(fileId);
        Bitmap image = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertNotNull(image);
        assertEquals(width, image.getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headPhotoFromCameraOrAlbumIsUploadedAndShown() throws Exception {
        signIn(ME);
        MainActivity main = mine();
        click(main.findViewById(R.id.fragment_mine_circleimageview_1));
        // The positive button picks the camera as the source.
        click(waitForDialog("请选择头像来源").getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is expected to write to this fixed path under the external cache, so the test
        // puts a 64-wide red photo there and returns null data.
        File photo = new File(main.getExternalCacheDir(), "alratix/alratix.jpg");
        writeJpeg(photo, Color.RED, 64);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop is requested on a content Uri rather than a file path.
        assertEquals("content", crop.intent.getData().getScheme());
        // The crop output overwrites the same file at width 48, so an upload 48 wide proves the
        // cropped photo was sent and not the 64-wide original.
        writeJpeg(photo, Color.RED, 48);
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The shared user info's photo URL holds the uploaded file's id once the upload succeeds.
        waitUntil(() -> !AppConstant.getmInfo().getPhotoUrl().isEmpty());
        String fileId = AppConstant.getmInfo().getPhotoUrl();
        assertUploadedImage(fileId, 48);
        waitUntil(() -> showsPhoto(main, true));

        click(main.findViewById(R.id.fragment_mine_circleimageview_1));
        // The negative button picks the album.
        click(waitForDialog("请选择头像来源").getButton(DialogInterface.BUTTON_NEGATIVE));
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        writeJpeg(picked, Color.BLUE, 64);
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> !AppConstant.getmInfo().getPhotoUrl().equals(fileId));
        assertUploadedImage(AppConstant.getmInfo().getPhotoUrl(), 64);
        waitUntil(() -> showsPhoto(main, false));
        // Only two uploads in all: the raw camera photo itself is never sent.
        assertEquals("the cropped and the album photo only", 2, backend.photos.size());

        // After the screen is destroyed, a fresh one must show the album photo again.
        mainScreen.pause().stop().destroy();
        MainActivity again = mine();
        waitUntil(() -> showsPhoto(again, false));
    }

    @Test
    public void updateCheckOffersANewerVersionAndElseSaysLatest() throws Exception {
        signIn(ME);
        MainActivity main = mine();
        click(main.findViewById(R.id.fragment_mine_version));
        // The check says "latest" both from the Mine page and from settings.
        waitForDialog("您已是最新版本").dismiss();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.activity_setting_updata));
        waitForDialog("您已是最新版本").dismiss();

        restartBackend(seed -> {
            JsonObject v = seed.getAsJsonArray("versions").get(0).getAsJsonObject();
            v.addProperty("name", "v1.10.0");
            // 5 * 1024 * 1024 = 5242880 bytes, shown as "5.0MB".
            v.addProperty("size", 5 * 1024 * 1024);
        });
        // The restarted backend has no session, so the test signs in again.
        signIn(ME);
        click(settings.findViewById(R.id.activity_setting_updata));
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.tvSize) != null);
        assertEquals("5.0MB", ((TextView) dialog().findViewById(R.id.tvSize)).getText().toString());
        assertEquals("发现新版本", ((TextView) dialog().findViewById(R.id.tvTitle)).getText().toString());
        // Cancel shows because this update is not forced, and tapping it closes the dialog.
        click(dialog().findViewById(R.id.btnCancel));
        assertEquals(null, dialog());
        click(main.findViewById(R.id.fragment_mine_version));
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.tvVersion) != null);
        assertEquals("v1.10.0", ((TextView) dialog().findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void feedbackCountsDownIsCheckedAndSent() {
        signIn(ME);
        MainActivity main = mine();
        click(main.findViewById(R.id.fragment_mine_idea));
        ScoreActivity score = next(main, ScoreActivity.class);
        // The counter shows the characters left out of 100.
        assertEquals("100/100", text(score, R.id.activity_score_tv));
        click(score.findViewById(R.id.activity_score_but));
        assertEquals("请填写意见!", toast());
        ((EditText) score.findViewById(R.id.activity_score_et)).setText("开门很快");
        // The 4-character text leaves 100 - 4 = 96.
        assertEquals("96/100", text(score, R.id.activity_score_tv));
        click(score.findViewById(R.id.activity_score_but));
        waitForToast("感谢您的反馈，我们将持续为您优化！");
        assertTrue(score.isFinishing());
        assertEquals("开门很快", backend.feedback.get(0));
    }

    @Test
    public void settingsClearTheCacheAndOpenAboutAndTheirPages() throws Exception {
        signIn(ME);
        File cached = new File(app.getExternalCacheDir(), "alratix/old.jpg");
        cached.getParentFile().mkdirs();
        // 60 KiB is 61440 bytes, about 0.0586 MB, and the label reads 0.05MB, so the size drops
        // digits after two decimals instead of rounding up.
        Files.write(cached.toPath(), new byte[60 * 1024]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("0.05MB", text(settings, R.id.activity_setting_clear_text));
        click(settings.findViewById(R.id.activity_setting_clear));
        // Clearing deletes the file and resets the label to "0.0MB".
        assertEquals("0.0MB", text(settings, R.id.activity_setting_clear_text));
        assertFalse(cached.exists());

        click(settings.findViewById(R.id.activity_setting_my));
        MyActivity about = next(settings, MyActivity.class);
        assertEquals("智能门锁 V1.2.1", text(about, R.id.activity_my_version));
        click(about.findViewById(R.id.activity_my_rl));
        assertEquals("http://vendor.example", next(about, WebActivity.class).getIntent().getStringExtra("url"));

        // The two arrays are matched by index: each row opens a WebActivity whose "url" extra is
        // the URL at the same index.
        int[] rows = {R.id.activity_setting_explain, R.id.activity_setting_contract, R.id.activity_setting_clause};
        String[] urls = {"http://lockclient.example/user_depart.html", "http://www.lockclient.example/user.html", "http://lockclient.example/protocol.html"};
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            assertEquals(urls[i], next(settings, WebActivity.class).getIntent().getStringExtra("url"));
        }
        click(settings.findViewById(R.id.activity_setting_score));
        next(settings, ScoreActivity.class);
    }

    @Test
    public void webPageShowsProgressAndTitleAndGoesBackBeforeClosing() {
        // Port 1 on localhost is not expected to answer; the checks read only what the WebView
        // shadow records.
        Intent intent = new Intent(app, WebActivity.class).putExtra("url", "http://127.0.0.1:1/a.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.web_base);
        assertEquals("http://127.0.0.1:1/a.html", shadowOf(page).getLastLoadedUrl());
        // Progress from the chrome client drives the bar, and a finished page hides it.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(40, ((ProgressBar) web.findViewById(R.id.pb_web_base)).getProgress());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "用户协议");
        assertEquals("用户协议", text(web, R.id.title_tv));
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://127.0.0.1:1/a.html");
        assertEquals(android.view.View.GONE, web.findViewById(R.id.pb_web_base).getVisibility());

        // A link is loaded in the same view rather than handed to another app.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1:1/b.html");
        assertEquals("http://127.0.0.1:1/b.html", shadowOf(page).getLastLoadedUrl());
        // With two history entries the first back tap goes back in the page, and the second closes
        // the activity.
        shadowOf(page).pushEntryToHistory("http://127.0.0.1:1/a.html");
        shadowOf(page).pushEntryToHistory("http://127.0.0.1:1/b.html");
        click(web.findViewById(R.id.title_image));
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        click(web.findViewById(R.id.title_image));
        assertTrue(web.isFinishing());
    }

    @Test
    public void logoutAsksThenEndsTheSessionKeepingTheTerms() throws Exception {
        signIn(ME);
        String cookie = SPUtils.getSharedStringData(app, AppConstant.COOKIE);
        MainActivity main = mine();
        click(main.findViewById(R.id.fragment_mine_out));
        // The negative button cancels: the cookie is untouched and the screen stays open.
        click(waitForDialog("是否退出当前账户").getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(cookie, SPUtils.getSharedStringData(app, AppConstant.COOKIE));
        assertFalse(main.isFinishing());

        click(main.findViewById(R.id.fragment_mine_out));
        click(waitForDialog("是否退出当前账户").getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> backend.requests.contains("mobile/v1/logout"));
        assertTrue(main.isFinishing());
        // Logout clears the stored "info" but keeps "treaty", so the terms need not be accepted
        // again.
        assertEquals("", SPUtils.getSharedStringData(app, "info"));
        assertTrue(SPUtils.getSharedBooleanData(app, "treaty"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The old cookie is put back locally to prove the server has ended that session.
        SPUtils.setSharedStringData(app, AppConstant.COOKIE, cookie);
        // The server may end the session after the logout request is recorded, so a successful
        // post keeps polling until it fails with the expired-login message.
        waitUntil(() -> {
            try {
                post("mobile/v1/feedback", map("describe", "x"));
                return false;
            } catch (AssertionError | java.io.IOException e) {
                return e.getMessage().contains("登录已失效");
            }
        });
    }

    @Test
    public void settingsLogoutEndsOnlyItsOwnSession() throws Exception {
        List<String> others = new ArrayList<>();
        // Four more sessions are signed in for the same account, each cookie saved before the next
        // sign-in replaces it.
        for (int i = 0; i < 4; i++) {
            signIn(ME);
            others.add(SPUtils.getSharedStringData(app, AppConstant.COOKIE));
        }
        signIn(ME);
        String mine = SPUtils.getSharedStringData(app, AppConstant.COOKIE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.activity_setting_but));
        click(waitForDialog("你确定是否退出登录吗?").getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> backend.requests.contains("mobile/v1/logout"));
        assertTrue(settings.isFinishing());
        assertEquals("", SPUtils.getSharedStringData(app, "info"));
        assertTrue(SPUtils.getSharedBooleanData(app, "treaty"));
        assertNotNull(shadowOf(settings).getNextStartedActivity());
        SPUtils.setSharedStringData(app, AppConstant.COOKIE, mine);
        // The session that logged out is refused by the server.
        assertTrue(assertThrows(AssertionError.class, () -> post("mobile/v1/feedback", map("describe", "x"))).getMessage().contains("登录已失效"));
        for (String other : others) {
            SPUtils.setSharedStringData(app, AppConstant.COOKIE, other);
            // Each other session still works: the post must not throw.
            post("mobile/v1/feedback", map("describe", "x"));
        }
    }
}
