/*
 * Checks the login screen's refusals, with LoginActivity built directly by Robolectric after the
 * app has started. One test sends a real code and enters a different one, so the backend rejects
 * it and no token is stored. The other checks that a malformed phone never reaches the server and
 * that login without the agreement ticked is refused locally. UserSteps.freshInstall resets state
 * before each test and the server is stopped after.
 */
package com.braberio.watermelon.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.resource2.IdRes;
import app.storage.TokenStore;
import app.storage.UserManager;
import com.braberio.watermelon.main.MainActivity;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.UserSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    /** A wrong SMS code is refused with the server's message, and nothing is stored. */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        AppLauncher.startApp(false);
        // setup() takes the activity through create, start and resume so its views can be typed
        // into and tapped.
        Activity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        UserSteps.type(login, IdRes.et_phone, "13800138001");
        UserSteps.tap(login, IdRes.id_get_code);
        // The issued code is read back from the backend once recorded, so the wrong one can be
        // chosen relative to it.
        UserSteps.waitFor(() -> BackendServer.current().smsCode("13800138001") != null);
        String code = BackendServer.current().smsCode("13800138001");
        // Whichever six digits are sent, they always differ from the real code: "000000" becomes
        // "111111", anything else becomes "000000".
        UserSteps.type(login, IdRes.et_code, code.equals("000000") ? "111111" : "000000");
        // The agreement is ticked so that the only reason left for refusal is the code.
        UserSteps.tap(login, IdRes.check_box);
        UserSteps.tap(login, IdRes.btn_login);
        // The refusal toast comes from the server's reply, so the test waits for that exact text
        // before asserting; String.valueOf turns a missing toast into "null" instead of throwing.
        UserSteps.waitFor(() -> "验证码错误或已过期".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(TokenStore.INSTANCE.getTokenInfo().isEmpty());
        // No screen was started after the refusal.
        assertNull(UserSteps.nextScreen());
    }

    /** Login is refused until the agreement is ticked; a bad phone number is refused before any code is sent. */
    @Test
    public void loginNeedsAgreementAndAValidPhone() throws Exception {
        AppLauncher.startApp(false);
        Activity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        UserSteps.type(login, IdRes.et_phone, "23800138000");
        UserSteps.tap(login, IdRes.id_get_code);
        // A number starting with 2 is refused locally with the error_phone_number string.
        assertEquals(login.getString(app.res.StringRes.error_phone_number), ShadowToast.getTextOfLatestToast());
        // No code request reached the backend for the bad number.
        assertNull(BackendServer.current().smsCode("23800138000"));

        UserSteps.type(login, IdRes.et_phone, "13800138002");
        UserSteps.type(login, IdRes.et_code, "123456");
        // The phone and code are filled but check_box is never tapped, so the agreement check
        // fires first.
        UserSteps.tap(login, IdRes.btn_login);
        assertEquals(login.getString(app.res.StringRes.tips_read_user_agreement), ShadowToast.getTextOfLatestToast());
        // The refusal happens before any login request, so no token is stored.
        assertTrue(TokenStore.INSTANCE.getTokenInfo().isEmpty());
    }
}
