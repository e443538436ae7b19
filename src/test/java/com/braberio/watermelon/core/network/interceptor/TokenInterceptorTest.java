/*
 * Exercises token expiry through a real screen. The test signs a user in, moves the fake backend's
 * clock forward and taps the Mine tab so that a user-info request goes out with the stored token.
 * One test moves the clock past the access token only, and the refresh succeeds and the request is
 * retried. The other moves it past the refresh token too, so the session is wiped and the login
 * screen opens. UserSteps.freshInstall resets state before each test and the server is stopped
 * after.
 */
package com.braberio.watermelon.core.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.storage.TokenStore;
import app.storage.UserManager;
import com.braberio.watermelon.login.ui.WxLoginActivity;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.UserSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** The Mine tab loads the user with the stored token; an expired one is refreshed or sends the user to login. */
@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {
    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        Activity main = UserSteps.startLoggedIn("13500135000");
        // Kept so the refresh can be detected as a change of the stored token string.
        String old = TokenStore.INSTANCE.getTokenInfo();
        // 3 × 3,600,000 ms is three hours of server time.
        BackendServer.current().advanceClock(3 * 3600_000L); // past the access token, within the refresh token

        UserSteps.tap(main, R.id.navi_mine);
        // The tab tap starts the request that triggers the refresh; the wait ends once the stored
        // token differs.
        UserSteps.waitFor(() -> !old.equals(TokenStore.INSTANCE.getTokenInfo()));

        assertNotEquals(old, TokenStore.INSTANCE.getTokenInfo());
        assertTrue(UserSteps.shows(main, "用户5000")); // the user info the retried request brought back
        assertEquals("13500135000", UserManager.INSTANCE.getUserInfo().getPhone());
        // No screen was launched, so the refresh stayed invisible to the user.
        assertNull(UserSteps.nextScreen());
    }

    @Test
    public void failedRefreshClearsTheSessionAndOpensLogin() throws Exception {
        Activity main = UserSteps.startLoggedIn("13500135001");
        // 31 × 86,400,000 ms is thirty-one days.
        BackendServer.current().advanceClock(31 * 86_400_000L); // past the refresh token too

        UserSteps.tap(main, R.id.navi_mine);

        assertTrue(UserSteps.awaitScreen() instanceof WxLoginActivity);
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        // A cleared session leaves an empty string in TokenStore rather than null, and no user
        // info.
        assertEquals("", TokenStore.INSTANCE.getTokenInfo());
        assertNull(UserManager.INSTANCE.getUserInfo());
    }
}
