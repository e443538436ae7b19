/*
 * Drives the code screens reached from the Mine tab against the test backend: each test signs in,
 * opens Mine, taps a menu row by its text and works on the screen that opens. A check made on the
 * screen itself is asserted right after the tap, while outcomes that depend on the server are
 * first awaited as toasts. The backend server is stopped after every test.
 */
package com.braberio.watermelon.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** The code screens reached from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so the whole Mine menu is laid out
public class MineCodesTest {
    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    /**
     * Signs in with a fixed phone, switches to the Mine tab, taps the row whose text matches and
     * returns the next screen launched; callers then check its type.
     */
    private static Activity openFromMine(String row) throws Exception {
        Activity main = UserSteps.startLoggedIn("13900139000");
        UserSteps.tap(main, R.id.navi_mine);
        UserSteps.tapText(main, row);
        return UserSteps.nextScreen();
    }

    /** Mine → 绑定渠道码: an unknown code is refused with the server's message, a listed one binds. */
    @Test
    public void bindChannelCode() throws Exception {
        Activity screen = openFromMine("绑定渠道码");
        assertTrue(screen instanceof BindChannelActivity);
        UserSteps.tap(screen, com.braberio.watermelon.main.IdRes.btn_submit);
        // No wait comes before this assertion, so the empty-field toast is expected to be the
        // latest one as soon as the tap returns.
        assertEquals("渠道码不能为空", ShadowToast.getTextOfLatestToast());

        UserSteps.type(screen, com.braberio.watermelon.main.IdRes.edit_channel_code, "NOPE");
        UserSteps.tap(screen, com.braberio.watermelon.main.IdRes.btn_submit);
        // The server's answer arrives asynchronously, so the toast is awaited before the assertion
        // reads it.
        UserSteps.awaitToast("渠道码不存在");
        assertEquals("渠道码不存在", ShadowToast.getTextOfLatestToast());

        UserSteps.type(screen, com.braberio.watermelon.main.IdRes.edit_channel_code, "CH1001");
        UserSteps.tap(screen, com.braberio.watermelon.main.IdRes.btn_submit);
        UserSteps.awaitToast("绑定成功");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /** Mine → 兑换码: a code credits time once; the second use is refused. */
    @Test
    public void redeemCode() throws Exception {
        Activity screen = openFromMine("兑换码");
        assertTrue(screen instanceof RedemptionCodeActivity);
        UserSteps.type(screen, com.braberio.watermelon.main.IdRes.edit_redemption_code, "WELCOME30");
        UserSteps.tap(screen, com.braberio.watermelon.main.IdRes.btn_submit);
        UserSteps.awaitToast("兑换成功，获得30分钟游戏时长");
        assertEquals("兑换成功，获得30分钟游戏时长", ShadowToast.getTextOfLatestToast());

        // The field still holds WELCOME30, so this second tap submits the same code again and must
        // be refused.
        UserSteps.tap(screen, com.braberio.watermelon.main.IdRes.btn_submit);
        UserSteps.awaitToast("该兑换码已使用");
        assertEquals("该兑换码已使用", ShadowToast.getTextOfLatestToast());
    }
}
