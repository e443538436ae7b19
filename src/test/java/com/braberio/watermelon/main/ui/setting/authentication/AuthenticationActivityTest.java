/*
 * Drives the real-name verification screens end to end against the backend that the UserSteps
 * helpers start, with each test beginning from a fresh install and stopping the server afterwards.
 * The first test submits a name and ID number, closes the result dialog, and checks the identity
 * screen and the stored user. It then re-verifies by SMS and lands back on the form. The second
 * test submits an ID number the server refuses and checks that nothing is stored.
 */
package com.braberio.watermelon.main.ui.setting.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.braberio.watermelon.main.IdRes;
import app.storage.UserManager;
import com.braberio.watermelon.tools.UserSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** Real-name verification, the verified identity, and re-verifying by SMS. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
    /**
     * One phone number serves both the sign-in and the SMS code lookup, so the code read back from
     * the server belongs to the signed-in user.
     */
    private static final String PHONE = "13600136000";

    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    @Test
    public void verifyThenViewIdentityThenReverifyBySms() throws Exception {
        UserSteps.startLoggedIn(PHONE);
        Activity form = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        UserSteps.type(form, IdRes.authentication_input_name_et, "张三");
        UserSteps.type(form, IdRes.authentication_input_card_et, "11010519491231002X");
        UserSteps.tap(form, IdRes.authentication_submit_cd);

        // Closing the result dialog leads to the identity screen with the ID masked
        UserSteps.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(IdRes.dialog_authentication_result_cd) != null);
        // No screen may start while the result dialog is still up; the identity screen opens only
        // after the dialog's button is tapped.
        assertNull(shadowOf(form).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(IdRes.dialog_authentication_result_cd).performClick();
        Activity info = UserSteps.awaitScreen();
        assertTrue(info instanceof AuthenticationInfoActivity);
        assertEquals("张三", ((TextView) info.findViewById(IdRes.authentication_info_name_tv)).getText().toString());
        // The masked number keeps the first three and the last four of the 18 typed characters and
        // puts eleven asterisks in place of those between.
        assertEquals("110***********002X", ((TextView) info.findViewById(IdRes.authentication_info_card_tv)).getText().toString());
        // The stored user's ID number is filled in after the screen appears, so this waits for it
        // rather than asserting at once.
        UserSteps.waitFor(() -> !UserManager.INSTANCE.getUserInfo().getIdCard().isEmpty());

        UserSteps.tap(info, IdRes.authentication_update_info_tv);
        Activity phone = UserSteps.nextScreen();
        assertTrue(phone instanceof AuthenticationPhoneActivity);
        UserSteps.tap(phone, IdRes.authentication_phone_get_tv);
        // The tap sends the code request, and the server knows the code only once that request
        // arrives, so the test waits before reading it.
        UserSteps.waitFor(() -> BackendServer.current().smsCode(PHONE) != null);
        UserSteps.type(phone, IdRes.authentication_update_name_et, BackendServer.current().smsCode(PHONE));
        UserSteps.tap(phone, IdRes.authentication_phone_next_tv);
        assertTrue(UserSteps.awaitScreen() instanceof AuthenticationActivity);
    }

    /** A wrong ID number is refused with the server's message and the form stays. */
    @Test
    public void invalidIdNumberIsRefused() throws Exception {
        UserSteps.startLoggedIn(PHONE);
        Activity form = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        UserSteps.type(form, IdRes.authentication_input_name_et, "张三");
        UserSteps.type(form, IdRes.authentication_input_card_et, "110105194912310021");
        UserSteps.tap(form, IdRes.authentication_submit_cd);
        UserSteps.awaitToast("身份证号码不正确");
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        // A refused submission leaves the stored user's ID number empty.
        assertEquals("", UserManager.INSTANCE.getUserInfo().getIdCard());
    }
}
