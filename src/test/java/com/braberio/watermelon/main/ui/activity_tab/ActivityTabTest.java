/*
 * Checks the Activity tab of the bottom navigation: when signed in it lists activities loaded from
 * the test backend, and as a guest tapping it starts the WeChat login screen and leaves Home
 * selected. The list test looks up the ActivityTabFragment itself, so its assertions only search
 * that fragment's view.
 */
package com.braberio.watermelon.main.ui.activity_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.SignIn;
import com.braberio.watermelon.tools.Ui;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

/** The Activity tab lists the current activities for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTabTest {
    @Before
    public void freshApp() {
        com.braberio.watermelon.tools.SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    @Test
    public void activityTabListsTheCurrentActivities() throws Exception {
        Activity main = AppLauncher.startApp(false);
        SignIn.as("13800000053", false, null);

        main.findViewById(R.id.navi_activity).performClick();
        Ui.until(() -> Ui.withText(main.getWindow().getDecorView(), "7天连续签到挑战") != null);

        View list = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActivityTabFragment).findFirst().get().requireView();
        assertTrue(Ui.texts(list).toString(), Ui.withText(list, "7天连续签到挑战") != null);
        // The second activity may lie below the visible area, so it is reached by scrolling; the
        // list's texts serve as the failure message.
        assertTrue(Ui.texts(list).toString(), Ui.scrollTo(list, "分享视频赢时长") != null);
    }

    @Test
    public void anActivityTabWithoutSignInOpensTheLoginScreen() throws Exception {
        Activity main = AppLauncher.startApp(false);

        main.findViewById(R.id.navi_activity).performClick();

        // Reads the activity the tap started, which must be WxLoginActivity.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.braberio.watermelon.login.ui.WxLoginActivity.class.getName(), next.getComponent().getClassName());
        // The guest tap must not move the selection away from Home.
        assertEquals(com.braberio.watermelon.main.R.id.navi_home,
                ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
    }
}
