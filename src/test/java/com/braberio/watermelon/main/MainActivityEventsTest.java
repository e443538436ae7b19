/*
 * Starts the app without signing in, posts ConnectFailedEvent objects on the default EventBus and
 * checks the toast shown for each reason string. Each post is followed by draining the main
 * looper, so any main-thread work the event queued has run before the latest toast is read.
 */
package com.braberio.watermelon.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.event.ConnectFailedEvent;
import com.braberio.watermelon.tools.AppLauncher;
import org.greenrobot.eventbus.EventBus;
import com.braberio.watermelon.tools.SignIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityEventsTest {
    @Before
    public void forgetEarlierTests() {
        SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    @Test
    public void theTopScreenReportsAConnectFailureByItsReason() throws Exception {
        Activity main = AppLauncher.startApp(false);

        EventBus.getDefault().post(new ConnectFailedEvent("empty_dc_list"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有找到合适的机房", ShadowToast.getTextOfLatestToast());

        // The second reason has to replace the first toast; reading only the latest toast tells
        // them apart because each post is checked right after its own idle.
        EventBus.getDefault().post(new ConnectFailedEvent("socket_closed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接异常", ShadowToast.getTextOfLatestToast());
    }
}
