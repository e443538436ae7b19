/*
 * Shared user steps for the screen tests. signIn logs in over HTTP against the running
 * BackendServer and stores the login the way the app does. waitUntil lets the paused main looper
 * and background threads make progress. openNext builds whatever activity the app last requested.
 * texts, withText and click find and tap shown text, after showAllRows has laid lists out at full
 * height so that rows a user would scroll to are in the view tree.
 */
package com.braberio.watermelon.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.storage.TokenStore;
import app.storage.UserManager;
import com.braberio.watermelon.core.model.login.LoginResponse;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

/** Test-side user steps shared by the screen tests: sign in, follow opened screens, read texts. */
public final class UserSession {
    private UserSession() {}

    /**
     * Signs in with an SMS code against the stand-in server and stores the answer the way the app's
     * LoginViewModel.saveLoginInfo does after its login call.
     */
    public static LoginResponse signIn(String phone) throws Exception {
        // The base URL comes from the running server itself, not from the manifest.
        String base = BackendServer.current().baseUrl();
        post(base + "/api/v1/base/sms/send", "{\"phone\":\"" + phone + "\"}");
        String code = BackendServer.current().smsCode(phone);
        String body = post(base + "/api/v1/base/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\",\"inviteCode\":\"\"}");
        Moshi moshi = new Moshi.Builder().build();
        // The response is read as a generic map first, so that only its data member is turned into
        // a LoginResponse.
        Map<String, Object> wrapper = moshi.<Map<String, Object>>adapter(Types.newParameterizedType(Map.class, String.class, Object.class)).fromJson(body);
        LoginResponse login = moshi.adapter(LoginResponse.class).fromJsonValue(wrapper.get("data"));
        TokenStore.INSTANCE.setTokenInfo(login.getAccessToken());
        TokenStore.INSTANCE.setRefreshTokenInfo(login.getRefreshToken());
        TokenStore.INSTANCE.setTokenExpiresIn(login.getExpiresIn());
        // The stored user is the one inside the login response; no separate user-info call is
        // made.
        UserManager.INSTANCE.setUserInfo(login.getUser());
        return login;
    }

    /** POSTs JSON to the stand-in server, with the signed-in user's token when {@code token} is not null. */
    public static String post(String url, String json) throws Exception {
        return post(url, json, null);
    }

    public static String post(String url, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here when the server answers with an error
        // status, so a failed call surfaces as an exception.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Idles the main looper in small steps (with real waits for background IO) until the condition holds, max ~10 s. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 100 ms looper time and 100 ms real sleep; the condition is checked
        // after each advance, so a condition already true still costs one round.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        // One last check after the final round decides the result, so a success during the last
        // sleep still counts.
        return condition.getAsBoolean();
    }

    /** Starts the screen the app asked for last, or null when it asked for none. */
    public static Activity openNext() {
        // The intent is removed from the queue here, so a second call returns the following
        // request rather than this one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> texts(View v) {
        // Rows beyond the visible height are laid out first, so their texts are included.
        showAllRows(v);
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown also requires every ancestor to be visible and the view to be attached, so texts
        // in hidden containers are left out.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Lays each list out at full length, as if the user scrolled through it, so every row can be found. */
    public static void showAllRows(View v) {
        // Only lists that already have a width are expanded, because the width is kept exact while
        // the height is opened up.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.getWidth() > 0) {
            // The list's layout params are changed for good, so it keeps a wrap_content height
            // after this call.
            v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            for (int pass = 0; pass < 3; pass++) {
                // Up to 8000 pixels of height are allowed, so 40 rows of 150 px (6000 px) all fit;
                // the three passes let rows bound in one pass count in the next measurement.
                v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
                v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop() + v.getMeasuredHeight());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) showAllRows(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The shown view whose text is exactly {@code text}, or null. */
    public static View withText(View v, String text) {
        // contentEquals compares characters, so styled text matches its plain string.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row (or its nearest clickable parent) showing {@code text}. */
    public static void click(Activity a, String text) {
        showAllRows(a.getWindow().getDecorView());
        View v = withText(a.getWindow().getDecorView(), text);
        // The failure message lists every shown text, to show what the screen held instead.
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(a.getWindow().getDecorView()));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The nearest clickable ancestor gets the click; when none is clickable, the topmost view
        // reached is clicked.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
