/*
 * Checks that a play session started through PriviLioVideoView reports its progress through the
 * player listener, with ShadowAtKit standing in for the streaming library. The manager is
 * initialised with an activity, the view is put into that activity, and a listener collects status
 * codes from the JSON messages and error codes. The test then sets a user and plays a bundle.
 * Because the start runs on a worker thread, the main looper is pumped until status 104 arrives.
 * The test then expects no errors, all three statuses, AtKit.isPlaying, and the play token the
 * shadow issues.
 */
package com.media.atkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.media.atkit.beans.UserInfo;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.utils.StatusCallbackUtil;
import com.media.atkit.widgets.PriviLioVideoView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A play session starts on the streaming library's stand-in and reports its states to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowAtKit.class)
public class PlaySessionTest {

    @Test
    public void playReportsQueueConnectionAndPlay() throws Exception {
        // A bare Activity that has been set up supplies the context and window the view needs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is initialised before the view is created and played.
        PriviLioManager.getInstance().init(activity, "mjb", "APP_ID");
        List<Integer> statuses = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        PriviLioVideoView view = new PriviLioVideoView(activity);
        activity.setContentView(view);
        view.setHmcpPlayerListener(new PriviLioPlayerListener() {
            @Override
            public void onPlayerError(int errorCode, String errorInfo) {
                // Errors are kept, not thrown, so the assertion below prints every code received.
                errors.add(errorCode);
            }

            @Override
            public void privilioPlayerStatusCallback(String message) {
                try {
                    // A message with no integer under StatusCallbackUtil.STATUS throws here and
                    // becomes an AssertionError. That error is raised on the main looper inside
                    // idleFor, so the test fails at that point.
                    statuses.add(new JSONObject(message).getInt(StatusCallbackUtil.STATUS));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        UserInfo user = new UserInfo();
        user.userId = "u1";
        user.flag = 0;
        // The user is set before play(), which receives only the bundle.
        view.setUserInfo(user);
        Bundle bundle = new Bundle();
        bundle.putString("pkgName", "game");
        bundle.putString("sign", "sign");
        bundle.putLong("timestamp", 1L);
        // The bundle carries fixed test values: a package name, a sign and a timestamp of 1.
        view.play(bundle);

        // The start runs on the SDK's worker thread; its scenes arrive on the main looper, a step a second.
        for (int i = 0; i < 100 && !statuses.contains(104); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // Comparing with an empty list, rather than checking isEmpty, shows any error codes in the
        // failure message.
        assertEquals(new ArrayList<Integer>(), errors);
        assertTrue("statuses " + statuses, statuses.contains(13));
        assertTrue("statuses " + statuses, statuses.contains(2));
        assertTrue("statuses " + statuses, statuses.contains(104));
        assertTrue(AtKit.isPlaying);
        // The token the shadow issued must be the one the manager now reports.
        assertEquals(ShadowAtKit.PLAY_TOKEN, PriviLioManager.getInstance().getPlayToken());
    }
}
