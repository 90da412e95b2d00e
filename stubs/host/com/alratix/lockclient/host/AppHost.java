// The app's host for the README's start command: Robolectric stands in for an Android device.
// It starts the launcher activity (MyApplication first), lets each screen hand over to the next
// one it opens (StartPageActivity -> LoginActivity), then prints the screen shown, its dialog and
// their visible texts, and writes a picture of it to target/screen.png.
// Unless the system property api.host names a server, it first starts the backend stand-in
// (stubs/backend) on port 8090, or the port in the system property backend.port, and points the
// app at it.
// Run: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
package com.alratix.lockclient.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alratix.backend.BackendServer;
import com.alratix.lockclient.ui.StartPageActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        if (System.getProperty("api.host") == null) {
            BackendServer backend = new BackendServer(Paths.get("stubs/backend/seed.json"));
            backend.start(Integer.getInteger("backend.port", 8090));
            System.setProperty("api.host", "http://127.0.0.1:" + backend.port() + "/");
            System.out.println("[host] backend stand-in on " + System.getProperty("api.host"));
        }
        Activity activity = Robolectric.setupActivity(StartPageActivity.class);
        for (int hops = 0; hops < 5; hops++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("[host] " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("[host] screen: " + activity.getClass().getName());
        System.out.println("[host] texts: " + texts(screen));
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[host] dialog texts: " + texts(dialog.getWindow().getDecorView()));
        }

        Bitmap picture = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] picture: target/screen.png (" + picture.getWidth() + "x" + picture.getHeight() + ")");
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
