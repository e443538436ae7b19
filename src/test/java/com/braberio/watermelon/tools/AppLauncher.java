/*
 * Runs the app under Robolectric outside a normal test run: main runs the nested Launch test
 * through JUnitCore, and that test calls startApp and then draws the final screen into a PNG.
 * startApp reads SERVER_URL from the manifest meta-data, starts the backend on that port, and
 * creates the manifest's content providers. It then builds the launcher activity and keeps
 * following whatever activity the current one starts. Other tests call startApp with printing off
 * to get the app's landing screen. dump prints one line per view, with its resource name, text,
 * visibility and bounds.
 */
package com.braberio.watermelon.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.BackendServer;

/**
 * Starts the app as a user would, with Robolectric as the host: the stand-in servers on the port
 * that the manifest's SERVER_URL names, then the manifest's launcher activity, then each screen
 * that it starts. Prints each screen's view tree and saves a PNG of the last one.
 *   mvn -B -q test-compile exec:java
 */
public final class AppLauncher {
    public static void main(String[] args) {
        // Makes Robolectric use its Android jars without the preinstrumented variants; the
        // property must be set before the runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Request.aClass(Launch.class));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Failure traces are printed before the summary line, and the process exit code follows
        // the result.
        System.out.println(result.wasSuccessful() ? "LAUNCH OK" : "LAUNCH FAILED");
        // Robolectric leaves non-daemon threads behind; exec:java would otherwise wait forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics make root.draw paint real pixels into the bitmap; at 360x640dp and xhdpi
     * (two pixels per dp) the window is 720x1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Activity activity = startApp(true);
            View root = activity.getWindow().getDecorView();
            // The launcher.screenshot system property overrides the default path under
            // target/screenshots, which is named after the last activity's class.
            File png = new File(System.getProperty("launcher.screenshot", "target/screenshots/" + activity.getClass().getSimpleName() + ".png"));
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + png.getAbsolutePath());
        }
    }

    /** Starts the stand-in servers and the launcher activity, follows the screens it opens, and returns the last. */
    public static Activity startApp(boolean print) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String serverUrl = ctx.getPackageManager()
                .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("SERVER_URL");
        // Only the port of SERVER_URL is used; the server listens there so that the app's own
        // requests to that URL reach it.
        BackendServer.start(Uri.parse(serverUrl).getPort());
        // Android creates the content providers of the manifest as the app starts; Robolectric leaves that to the host.
        for (ProviderInfo provider : ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(provider.name);
            // create(provider) gives each provider its manifest info, including its authority,
            // before any activity starts.
            Robolectric.buildContentProvider(cls).create(provider);
        }
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
        Activity activity = start(intent, print);
        // Each screen runs for up to ten seconds of its clock; a screen that it starts takes its place.
        for (int second = 0; second < 10; second++) {
            // Each step moves the main looper's clock forward one second, which runs delayed work
            // such as timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                activity = start(next, print);
                // A new screen restarts the count, so the loop ends only after a stretch in which
                // no further screen was started.
                second = 0;
            }
        }
        if (print) dump(activity.getWindow().getDecorView(), "");
        return activity;
    }

    private static Activity start(Intent intent, boolean print) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible; idle()
        // then runs whatever those steps posted.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (print) {
            System.out.println("Started " + cls.getName() + " in " + activity.getApplication().getClass().getName());
            dump(activity.getWindow().getDecorView(), "");
        }
        return activity;
    }

    private static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            String name = "?";
            // Ids made at run time (no package byte) name no resource.
            if ((v.getId() >>> 24) != 0) {
                try { name = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { name = "?"; }
            }
            // An id prints as its name plus hex, for example #title(0x7f0a0123), while a generated
            // id prints as #?(0x0000002a).
            sb.append(String.format(" #%s(0x%08x)", name, v.getId()));
        }
        // Text is appended only for text views that have some; invisible and gone views are still
        // printed, marked with their state.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        // Bounds are the left and top relative to the parent, followed by width x height in
        // pixels.
        sb.append(String.format(" [%d,%d %dx%d]", v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()));
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
