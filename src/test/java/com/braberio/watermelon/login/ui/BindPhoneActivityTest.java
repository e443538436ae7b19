/*
 * Walks the phone-binding flow from the Mine menu of a signed-in user. Binding without a code is
 * refused with a toast. The test then requests a code, reads it back from the fake backend, enters
 * it and binds, which returns to the main screen. The tall screen qualifier makes the whole menu
 * lay out so the 绑定手机号 entry can be tapped.
 */
package com.braberio.watermelon.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.resource2.IdRes;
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

/** Mine → 绑定手机号 binds another phone with its SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so the whole Mine menu is laid out
public class BindPhoneActivityTest {
    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    @Test
    public void bindPhoneFromMine() throws Exception {
        Activity main = UserSteps.startLoggedIn("13400134000");
        // The Mine tab must be shown first so that its menu entry exists to be tapped by text.
        UserSteps.tap(main, R.id.navi_mine);
        UserSteps.tapText(main, "绑定手机号");
        Activity bind = UserSteps.nextScreen();
        assertTrue(bind instanceof BindPhoneActivity);

        UserSteps.type(bind, IdRes.et_phone, "13400134001");
        UserSteps.tap(bind, IdRes.btn_bind);
        // An empty code is caught before any request: the toast is checked right after the tap
        // without waiting.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        UserSteps.tap(bind, IdRes.id_get_code);
        // The SMS is sent asynchronously; the backend records the code per phone and returns null
        // until it has been issued.
        UserSteps.waitFor(() -> BackendServer.current().smsCode("13400134001") != null);
        UserSteps.type(bind, IdRes.et_code, BackendServer.current().smsCode("13400134001"));
        UserSteps.tap(bind, IdRes.btn_bind);

        // A successful bind leaves BindPhoneActivity, so the next screen is MainActivity, with a
        // 绑定成功 toast.
        assertTrue(UserSteps.awaitScreen() instanceof MainActivity);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }
}
