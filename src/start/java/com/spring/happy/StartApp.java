package com.spring.happy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.ApiServer;

/**
 * The start command (README, "Starting the app"): starts the API server stand-in on a free loopback
 * port, points the app at it through its own environment setting, launches the launcher activity with
 * the manifest's application as a phone would (with media info for its sounds), follows each activity the app starts, and prints each
 * screen (activity, visible texts, open popups) with a PNG of it in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl carries the one chosen.
        ApiServer server = ApiServer.start(0);
        System.setProperty("stubs.server", server.baseUrl());
        // The host's media info for the app's sounds, as a phone's decoder gives it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Committed synchronously before any activity is built, so the first screen's reads
        // already see the local server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST")
                .putString("KEY_ENVIRONMENT_LOCAL", server.baseUrl()).commit();
        // Files are numbered from 01 each run, so an earlier run's PNGs of the same names are
        // overwritten.
        screens.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // Follows one chain of screens; the loop ends when a screen starts nothing within ten
        // seconds.
        while (intent != null) {
            Activity activity = launch(intent);
            intent = null;
            // At most ten one-second rounds, stopping at the first activity started.
            for (int second = 0; second < 10 && intent == null; second++) {
                run(Duration.ofSeconds(1));
                intent = nextStarted();
            }
            // Printed after the wait, so the dump shows the screen as it was when the next one
            // started or time ran out.
            print(activity);
        }
        server.stop();
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // launch on a device does.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app run: the main looper's clock and real time for its network and IM threads. */
    private static void run(Duration time) throws InterruptedException {
        // Ten slices so looper tasks and background threads interleave: one second gives ten steps
        // of 100 ms.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(time.dividedBy(10));
            Thread.sleep(time.toMillis() / 10);
        }
    }

    /**
     * Passes over intents with no component, such as implicit system requests; null when none is
     * queued.
     */
    private static Intent nextStarted() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    private void print(Activity activity) throws IOException {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        System.out.println("   " + AppTestCase.texts(activity.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View root = dialog.getWindow().getDecorView();
                System.out.println("   popup: " + AppTestCase.texts(root));
                save(root, activity.getClass().getSimpleName() + "-popup");
            }
        }
    }

    private void save(View view, String name) throws IOException {
        // A view never laid out has zero size, and createBitmap throws for a zero width or height.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // shot numbers files in capture order, e.g. 01-SplashActivity.png, then 02-, across
        // activities and popups.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file.getPath());
    }
}
