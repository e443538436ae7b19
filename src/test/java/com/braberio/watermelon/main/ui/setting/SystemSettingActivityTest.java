/*
 * Signs in on a fresh install, opens 系统设置 from the Mine tab and checks the two ways of leaving the
 * account. Logging out should bring back MainActivity, while deleting should confirm on
 * DeleteUserActivity and then show WxLoginActivity with a toast. In both cases the stored token
 * becomes an empty string and UserManager holds no user.
 */
package com.braberio.watermelon.main.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.braberio.watermelon.main.IdRes;
import app.storage.TokenStore;
import app.storage.UserManager;
import com.braberio.watermelon.login.ui.WxLoginActivity;
import com.braberio.watermelon.main.MainActivity;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.UserSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** Leaving the account from Mine → 系统设置. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so the whole Mine menu is laid out
public class SystemSettingActivityTest {
    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    private static Activity openSettings() throws Exception {
        Activity main = UserSteps.startLoggedIn("13700137000");
        UserSteps.tap(main, R.id.navi_mine);
        UserSteps.tapText(main, "系统设置");
        Activity settings = UserSteps.nextScreen();
        // Asserts that the row really opened SystemSettingActivity, so both tests start from that
        // screen.
        assertTrue(settings instanceof SystemSettingActivity);
        return settings;
    }

    /** 退出登录 clears the session and restarts the main screen. */
    @Test
    public void logOut() throws Exception {
        Activity settings = openSettings();

        UserSteps.tap(settings, IdRes.btn_logout);

        // The type of the next screen shows where logging out led; here the main screen is started
        // again.
        assertTrue(UserSteps.awaitScreen() instanceof MainActivity);
        // A signed-out TokenStore reports an empty string rather than null.
        assertEquals("", TokenStore.INSTANCE.getTokenInfo());
        assertNull(UserManager.INSTANCE.getUserInfo());
    }

    /** 注销用户 → confirm deletes the account and opens login. */
    @Test
    public void deleteAccount() throws Exception {
        Activity settings = openSettings();
        UserSteps.tapText(settings, "注销用户");
        Activity delete = UserSteps.nextScreen();
        assertTrue(delete instanceof DeleteUserActivity);

        UserSteps.tap(delete, IdRes.btn_confirm);

        // Deleting ends on WxLoginActivity rather than the main screen, with 注销成功 as the latest
        // toast.
        assertTrue(UserSteps.awaitScreen() instanceof WxLoginActivity);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", TokenStore.INSTANCE.getTokenInfo());
        assertNull(UserManager.INSTANCE.getUserInfo());
    }
}
