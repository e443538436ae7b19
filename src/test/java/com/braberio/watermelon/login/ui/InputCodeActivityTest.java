/*
 * Tests the SMS code screen opened by LoginService.inputCode. Looper time is advanced to run out
 * the resend countdown; the test taps resend and waits for the backend to issue a code. It then
 * confirms the countdown restarted and types the code one digit per box, which logs the user in
 * and opens MainActivity. UserSteps.freshInstall resets state before the test and the server is
 * stopped after.
 */
package com.braberio.watermelon.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.view.ViewGroup;
import app.resource2.IdRes;
import app.storage.UserManager;
import com.braberio.watermelon.login.service.LoginService;
import com.braberio.watermelon.main.MainActivity;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.UserSteps;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

/** The code screen (route /login/activity/register, opened by LoginService.inputCode): resend after the countdown, enter the code, log in. */
@RunWith(RobolectricTestRunner.class)
public class InputCodeActivityTest {
    /**
     * Used for the request, for reading the issued code back from the backend and for the final
     * check of the stored user.
     */
    private static final String PHONE = "13800130000";

    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    @Test
    public void resendThenEnterTheCodeLogsIn() throws Exception {
        Activity main = AppLauncher.startApp(false);
        new LoginService().inputCode(main, PHONE);
        Activity screen = UserSteps.nextScreen();
        assertTrue(screen instanceof InputCodeActivity);
        // The number is shown masked, keeping its first three and last four digits.
        assertEquals("验证码发送至 138****0000", ((TextView) screen.findViewById(IdRes.tv_message)).getText().toString());

        // Sixty-one seconds of main-looper time runs the countdown to its end, so tv_code_time
        // switches to its retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("点击重试", ((TextView) screen.findViewById(IdRes.tv_code_time)).getText().toString());
        UserSteps.tap(screen, IdRes.tv_code_time);
        // Waits for the backend to record a code for this phone before checking the toast the send
        // produced.
        UserSteps.waitFor(() -> BackendServer.current().smsCode(PHONE) != null);
        UserSteps.awaitToast("短信发送成功");
        assertEquals("短信发送成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the countdown runs again: seconds after the tap it has moved on from 60
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String countdown = ((TextView) screen.findViewById(IdRes.tv_code_time)).getText().toString();
        // One more second leaves the restarted countdown between 50 and 59, which the two-digit
        // pattern requires.
        assertTrue(countdown, countdown.matches("5\\d秒后重新获取"));

        String code = BackendServer.current().smsCode(PHONE);
        ViewGroup boxes = screen.findViewById(IdRes.verification_code_input);
        // Each child of the input group is its own box, so the code is entered one character per
        // child in order; filling the last box submits with no button tap.
        for (int i = 0; i < code.length(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));

        // Login replaces the code screen with MainActivity and stores the user whose phone is
        // checked next.
        assertTrue(UserSteps.awaitScreen() instanceof MainActivity);
        assertEquals(PHONE, UserManager.INSTANCE.getUserInfo().getPhone());
    }
}
