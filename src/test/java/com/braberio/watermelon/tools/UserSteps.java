/*
 * Robolectric helpers that drive the app's screens the way a user would. freshInstall resets
 * process-wide state. type, tap and tapText act on views, and waitFor, shows, awaitScreen and
 * awaitToast poll the main looper until something appears. nextScreen builds whatever activity the
 * app asked to start. Almost every step ends by idling the main looper, so work the app posted has
 * run before the next step looks at the screen. logInByPhone and startLoggedIn chain these steps
 * against the BackendServer, whose smsCode gives the code a phone was sent.
 */
package com.braberio.watermelon.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import app.resource2.IdRes;
import app.storage.TokenStore;
import com.braberio.watermelon.login.ui.LoginActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

/** Steps a user takes on the account screens, shared by the account tests. */
public final class UserSteps {
    private UserSteps() {}

    /**
     * What a fresh install starts with, though Robolectric runs every test in one process: empty app
     * storage, no dialogs shown this session, and click debouncing on (ClickUtils keeps it in a static that a test ending within a
     * second of a debounced tap would leave off).
     */
    public static void freshInstall() throws Exception {
        // clearAll removes every key of the default MMKV instance, whichever part of the app wrote
        // it.
        com.tencent.mmkv.MMKV.defaultMMKV().clearAll();
        // The field is not public, so it is reached by reflection. get(null) works only because
        // the field is static, and the cast below expects it to hold a Set that can be cleared.
        java.lang.reflect.Field session = Class.forName("dialog.DialogHistory").getDeclaredField("shownThisSession");
        session.setAccessible(true);
        ((java.util.Set<?>) session.get(null)).clear();
        // The $ form is the binary name of the nested class, which Class.forName needs.
        // setBoolean(null, true) then writes the static flag.
        java.lang.reflect.Field enabled = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener").getDeclaredField("mEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Idles the main looper (and lets background IO run) until the condition holds, at most ~10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so a condition that already holds costs no
        // wait. Each round advances the looper clock 100 ms and sleeps 50 ms of real time, so 200
        // rounds give at most 20 s of looper time and about 10 s of wall time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives threads outside the paused main looper, such as network IO,
            // time to finish and post back.
            Thread.sleep(50);
        }
        // This final idle runs whatever is already posted, including on timeout. waitFor never
        // throws when the condition stays false, so callers must check it again themselves, as
        // shows and tapText do.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, created and shown, or null when it started none. */
    public static Activity nextScreen() throws Exception {
        // getNextStartedActivity removes the intent from the application shadow's queue, so each
        // started screen is returned at most once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // The started intent is passed on so its extras reach the new activity. setup() takes it
        // through create, start, resume and visible.
        Activity shown = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** Waits until the app starts a screen and shows it. */
    public static Activity awaitScreen() throws Exception {
        Intent[] next = new Intent[1];
        // peek leaves the intent queued, so nextScreen below takes the same one. If nothing starts
        // within the wait, the result is null.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null);
        return nextScreen();
    }

    /**
     * The id must name an EditText on this screen; another view type throws ClassCastException and
     * a missing id throws NullPointerException. The idle runs whatever the text change posted.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity screen, int id) {
        View v = screen.findViewById(id);
        v.performClick();
        // A user's taps are a second apart; this also lets the app's click debouncing
        // (ClickUtils, held in statics) re-enable itself before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the row or button that shows this text (the nearest clickable view holding it). */
    public static void tapText(Activity screen, String text) throws InterruptedException {
        // Because waitFor returns even on timeout, the view is looked up again and a miss fails
        // with every text on the screen.
        waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        View v = find(screen.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(screen.getWindow().getDecorView()));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // A user's taps are a second apart; this also lets the app's click debouncing
        // (ClickUtils, held in statics) re-enable itself before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether the screen shows this text, waiting for it up to ~10 s. */
    public static boolean shows(Activity screen, String text) throws InterruptedException {
        // The lookup is repeated after the wait, so this returns false instead of throwing when
        // the text never appears.
        waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        return find(screen.getWindow().getDecorView(), text) != null;
    }

    private static String texts(View v) {
        // A TextView, and so also a Button or EditText, yields its text in brackets and is not
        // searched further.
        if (v instanceof android.widget.TextView) return "[" + ((android.widget.TextView) v).getText() + "]";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Groups join their children's texts in child order, and other views give "". For
            // example, a layout holding the labels "Log in" and "Skip" gives "[Log in][Skip]".
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static View find(View v, String text) {
        // The match is exact and whole. contentEquals compares characters, so styled CharSequence
        // text still matches a plain String.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // The search is depth-first in child order and returns the first match, so when two
            // views show the same text, the earlier one in the tree wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the latest toast reads this text. */
    public static void awaitToast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast (null) into "null", so the check stays false
        // without a NullPointerException. A timeout is not reported to the caller.
        waitFor(() -> text.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /** On the phone login screen: types the phone, asks for a code, reads it from the SMS, ticks the agreement, and logs in. */
    public static void logInByPhone(Activity login, String phone) throws Exception {
        type(login, IdRes.et_phone, phone);
        tap(login, IdRes.id_get_code);
        // The code is read from the test BackendServer once it has recorded one for this phone. It
        // is typed only after the request tap above.
        waitFor(() -> BackendServer.current().smsCode(phone) != null);
        type(login, IdRes.et_code, BackendServer.current().smsCode(phone));
        tap(login, IdRes.check_box);
        tap(login, IdRes.btn_login);
        // Login counts as done once the token store is non-empty. After a timeout this returns
        // silently, so callers should check the token.
        waitFor(() -> !TokenStore.INSTANCE.getTokenInfo().isEmpty());
    }

    /** Starts the app, then opens the phone login screen and logs in there; returns the main screen the login opens. */
    public static Activity startLoggedIn(String phone) throws Exception {
        AppLauncher.startApp(false);
        // The login screen is built directly, not reached by navigating from the started app.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logInByPhone(login, phone);
        // Returns the next screen started after the login, or null if none starts within the wait.
        return awaitScreen();
    }
}
