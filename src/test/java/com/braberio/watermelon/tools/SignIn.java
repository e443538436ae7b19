/*
 * Puts the test user into the same stored state that signing in through the app would leave, by
 * calling the backend over HTTP at the manifest's SERVER_URL. as sends the SMS request, reads the
 * code from BackendServer and logs in. It then optionally verifies and redeems with the new token,
 * fetches the user, and writes the tokens and user into TokenStore and UserManager.
 * clearStoredState undoes what an earlier test in the same JVM left behind, and the screen tests
 * call it before each test.
 */
package com.braberio.watermelon.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import app.storage.TokenStore;
import app.storage.UserManager;
import com.braberio.watermelon.core.model.login.LoginResponse;
import com.braberio.watermelon.core.model.login.UserInfo;
import com.squareup.moshi.Moshi;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

/**
 * Signs a user in on the stand-in backend with an SMS code and stores the tokens and user the way
 * the app's LoginViewModel does. Optionally verifies the real name and redeems a code for play time,
 * as the user would on the settings and redeem screens.
 */
public final class SignIn {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Moshi MOSHI = new Moshi.Builder().build();

    private SignIn() {
    }

    /**
     * Forgets what an earlier test of this JVM stored: the app's MMKV and its singletons outlive a
     * Robolectric test, a process on a device would not.
     */
    public static void clearStoredState() {
        // a game that an earlier test left running would end with that process on a device
        if (com.media.atkit.AtKit.isPlaying) {
            // Idling after the stop runs what the stop posted to the main looper, before storage
            // is wiped below.
            com.media.atkit.AtKit.stopGame(0);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        com.tencent.mmkv.MMKV.defaultMMKV().clearAll();
        UserManager.INSTANCE.clearUserInfo();
        try {
            // the streaming view of an earlier test is bound to that test's SDK session
            java.lang.reflect.Field view = app.bar.PriviLioGameController.class.getDeclaredField("videoView");
            view.setAccessible(true);
            // Setting the static field to null drops the view held from an earlier test; a missing
            // field surfaces as IllegalStateException.
            view.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in with phone; verified adds a real name, redeem (nullable) a code. Returns the access token. */
    public static String as(String phone, boolean verified, String redeem) throws Exception {
        post("/api/v1/base/sms/send", "{\"phone\":\"" + phone + "\"}", null);
        // The server keeps the code it sent, so the test reads it directly instead of receiving an
        // SMS.
        String code = BackendServer.current().smsCode(phone);
        String login = post("/api/v1/base/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null);
        LoginResponse response = MOSHI.adapter(LoginResponse.class).fromJson(new JSONObject(login).getJSONObject("data").toString());
        String token = response.getAccessToken();
        if (verified) post("/api/v1/user/verifier", "{\"realName\":\"张三\",\"idCard\":\"11010519491231002X\"}", token);
        if (redeem != null) post("/api/v1/user/exchange", "{\"code\":\"" + redeem + "\"}", token);
        // User info is fetched last so that it reflects the verification and redemption done
        // above.
        String info = call(new Request.Builder().url(base() + "/api/v1/user/info").header("Authorization", "Bearer " + token).get().build());
        UserInfo user = MOSHI.adapter(UserInfo.class).fromJson(new JSONObject(info).getJSONObject("data").toString());
        // Nothing is stored until every call has succeeded; a failing post throws before the
        // stores are touched.
        TokenStore.INSTANCE.setTokenInfo(token);
        TokenStore.INSTANCE.setRefreshTokenInfo(response.getRefreshToken());
        TokenStore.INSTANCE.setTokenExpiresIn(response.getExpiresIn());
        UserManager.INSTANCE.setUserInfo(user);
        return token;
    }

    private static String post(String path, String json, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(base() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) b.header("Authorization", "Bearer " + token);
        String body = call(b.build());
        int code = new JSONObject(body).getInt("code");
        // Any JSON code other than 200 fails the whole sign-in, with the path and the body in the
        // message.
        if (code != 200) throw new IllegalStateException(path + " -> " + body);
        return body;
    }

    private static String call(Request request) throws Exception {
        try (Response r = HTTP.newCall(request).execute()) {
            // The body is read whatever the HTTP status; success is decided by the caller's JSON
            // parsing and code check.
            return r.body().string();
        }
    }

    private static String base() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Trailing slashes are stripped so that the paths, which start with one, join cleanly; a
        // URL ending in "//" loses both.
        return ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("SERVER_URL").replaceAll("/+$", "");
    }
}
