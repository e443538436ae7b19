/*
 * Tests the app's side of a WeChat sign-in. The mine tab is selected so the WeChat login screen
 * opens. Then WXEntryActivity is built with no WeChat intent, and a SendAuth.Resp is passed
 * straight to its onResp. An approved answer must finish the entry screen, store a token and save
 * user info whose nickname starts with 微信用户. A cancelled one must finish the entry screen, leave
 * the token empty and keep the login screen open. Stored state is cleared before each test and the
 * BackendServer is stopped after each.
 */
package com.braberio.watermelon.wxapi;

import static com.braberio.watermelon.tools.UserSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.storage.TokenStore;
import app.storage.UserManager;
import com.braberio.watermelon.login.ui.WxLoginActivity;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.UserSession;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.braberio.watermelon.tools.SignIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

/**
 * The WeChat app is a host: it authorises and then starts WXEntryActivity, whose SDK handleIntent
 * hands the answer to onResp. The tests start at that hand-over.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Before
    public void forgetEarlierTests() {
        SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        // @After runs whether the test passed or failed, so the server is stopped either way.
        BackendServer.stop();
    }

    private static Activity openWxLogin() throws Exception {
        Activity main = AppLauncher.startApp(false);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navi_mine);
        shadowOf(Looper.getMainLooper()).idle();
        Activity login = UserSession.openNext();
        // The message is the screen's string form, so a failure names the activity that opened
        // instead, or "null".
        assertTrue(String.valueOf(login), login instanceof WxLoginActivity);
        return login;
    }

    private static WXEntryActivity wechatAnswers(int errCode, String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // Calling onResp directly stands for the SDK's handleIntent hand-over that starts these
        // tests.
        entry.onResp(resp);
        // This idle runs what onResp posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    @Test
    public void anApprovedAuthorisationSignsTheUserInThroughTheLoginScreen() throws Exception {
        openWxLogin();
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-auth-1");

        assertTrue(entry.isFinishing());
        // The token arrives asynchronously after onResp, so this polls for it instead of checking
        // once.
        assertTrue(waitUntil(() -> !TokenStore.INSTANCE.getTokenInfo().isEmpty()));
        assertTrue(UserManager.INSTANCE.getUserInfo().getNickname().startsWith("微信用户"));
    }

    @Test
    public void aCancelledAuthorisationLeavesTheUserSignedOut() throws Exception {
        Activity login = openWxLogin();
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);

        assertTrue(entry.isFinishing());
        // Asserts the exact empty string, which is what getTokenInfo gives when no one is signed
        // in.
        assertEquals("", TokenStore.INSTANCE.getTokenInfo());
        // The login screen must stay open after a cancel.
        assertTrue(!login.isFinishing());
    }
}
