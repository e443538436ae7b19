/*
 * Fetches three routed service providers through ARouter and checks both their answers and the
 * screens they launch. The login provider's isLogin follows the stored session, turning true once
 * UserSession.signIn runs. Each navigation call is then matched against the next intent
 * Robolectric recorded for the application. The intents are taken in the order the calls were
 * made.
 */
package com.braberio.watermelon.core.common.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braberio.watermelon.core.common.service.IGameDetailService;
import com.braberio.watermelon.core.common.service.ILoginService;
import com.braberio.watermelon.core.common.service.IMainService;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.UserSession;
import com.braberio.watermelon.tools.SignIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RouterProvidersTest {
    @Before
    public void forgetEarlierTests() {
        SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    /**
     * Robolectric removes the intent it returns from its queue, so each call yields the next
     * unread start and a second call never sees the same one.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theRoutedProvidersAnswerSignInStateAndOpenTheirScreens() throws Exception {
        Activity main = AppLauncher.startApp(false);
        // The routes are looked up by path strings; the casts fail at once if a path resolves to a
        // different provider type.
        ILoginService login = (ILoginService) ARouter.getInstance().build("/login/service/login").navigation();
        IMainService home = (IMainService) ARouter.getInstance().build("/main/service/home").navigation();
        IGameDetailService detail = (IGameDetailService) ARouter.getInstance().build("/game_detail/service/home").navigation();

        // Nobody is signed in after clearStoredState, so isLogin starts false and must flip only
        // after UserSession.signIn.
        assertFalse(login.isLogin());
        UserSession.signIn("13900003333");
        assertTrue(login.isLogin());

        login.login(main);
        assertEquals("com.braberio.watermelon.login.ui.WxLoginActivity", next().getComponent().getClassName());
        login.inputCode(main, "13900003333");
        assertEquals("com.braberio.watermelon.login.ui.InputCodeActivity", next().getComponent().getClassName());

        home.toMain(main);
        Intent toMain = next();
        assertEquals("com.braberio.watermelon.main.MainActivity", toMain.getComponent().getClassName());
        // Masks the flags to just these two, so the check holds whatever other flags the intent
        // carries while requiring both to be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                toMain.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));

        // The game id is passed straight through; only the launched class is checked here, not the
        // extras.
        detail.toGameDetail(main, "1001");
        assertEquals("com.braberio.watermelon.detail.GameDetailActivity", next().getComponent().getClassName());
    }
}
