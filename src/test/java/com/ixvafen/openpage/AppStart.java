/*
 * Runs one app start under Robolectric with native graphics and reports what is on screen. It
 * starts ApiServer, points HttpUtils.BASE_URL at it and builds the launcher activity. It then
 * moves the paused main looper three seconds ahead so delayed splash tasks run. Next it draws the
 * window to a bitmap, and either prints and overlays the showing dialog or names the activity the
 * splash started. Finally it saves target/start.png and stops the server.
 */
package com.ixvafen.openpage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.openpage.network.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.ApiServer;

/**
 * The start: the app under Robolectric, its host here, against the server stand-in. It launches
 * the launcher's screen, lets the splash run, prints what the user sees then and writes
 * target/start.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        // Set before the activity is built, so any call made during start reaches the local
        // server.
        HttpUtils.BASE_URL = server.baseUrl();
        System.out.println("server stand-in at " + server.baseUrl());

        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume and makes the window visible, so the decor view has
        // a measured size.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        // Runs every main-looper task due within the next three seconds of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) {
            View content = popup.getWindow().getDecorView();
            System.out.println("On screen, over " + screen.getSimpleName() + ":");
            print(content);
            // Alpha 0x80, about half, dims the screen behind the dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            // Centres the dialog: a 1080-pixel-wide window and an 800-pixel dialog shift it right
            // by 140 pixels.
            canvas.translate((window.getWidth() - content.getWidth()) / 2f, (window.getHeight() - content.getHeight()) / 2f);
            content.draw(canvas);
        } else {
            // Takes the next activity the launcher screen started and removes it from
            // Robolectric's queue.
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("The splash opened " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
        server.stop();
    }

    private static void print(View view) {
        // isShown also needs every ancestor visible, so texts in hidden groups are skipped. The
        // walk goes depth first in child order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
