/*
 * Signs in, opens the check-in challenge from the Activity tab and checks in once against the test
 * backend. The button text is polled both before and after the tap because each state comes from
 * the server. Afterwards the toast, a disabled button and a streak of 1 show that the reward was
 * granted a single time.
 */
package com.braberio.watermelon.main.ui.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.SignIn;
import com.braberio.watermelon.tools.Ui;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** Daily check-in from the Activity tab. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    @Before
    public void freshApp() {
        com.braberio.watermelon.tools.SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    @Test
    public void checkingInGrantsTodaysMinutesOnce() throws Exception {
        Activity main = AppLauncher.startApp(false);
        SignIn.as("13800000054", false, null);
        main.findViewById(R.id.navi_activity).performClick();
        Ui.until(() -> Ui.withText(main.getWindow().getDecorView(), "7天连续签到挑战") != null);
        // The activity title row is clicked through its clickable ancestor to open
        // CheckInActivity.
        Ui.clickable(Ui.withText(main.getWindow().getDecorView(), "7天连续签到挑战")).performClick();

        CheckInActivity checkIn = Ui.next(CheckInActivity.class);
        TextView button = checkIn.findViewById(R.id.btn_check_in);
        // The label carries today's reward only after the status has loaded, so the test waits for
        // it before tapping.
        Ui.until(() -> button.getText().toString().equals("立即签到 +10分钟"));
        assertEquals("立即签到 +10分钟", button.getText().toString());
        button.performClick();
        Ui.until(() -> button.getText().toString().startsWith("今日已签到"));

        assertEquals("签到成功！获得 10 分钟游戏时长", ShadowToast.getTextOfLatestToast());
        assertEquals("今日已签到 +10分钟", button.getText().toString());
        // With the button disabled the user cannot check in a second time that day.
        assertFalse(button.isEnabled());
        assertEquals("1", ((TextView) checkIn.findViewById(R.id.tv_consecutive_days)).getText().toString());
    }
}
