/*
 * Signs in by phone on a fresh install with privacy consent preset, waits for the update dialog
 * the main screen shows, and drives it. One test downloads the release and taps again to receive
 * an intent for the package installer. The other skips the version, checks that 1.1.0 is stored
 * under skipVersion, then signs in again through LoginActivity and checks that no new update
 * dialog appears. shown() is the shared probe: it returns the latest dialog's decor view only
 * while that dialog is showing and contains the update_now button.
 */
package com.braberio.watermelon.main.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.SignIn;
import com.braberio.watermelon.tools.Ui;
import com.braberio.watermelon.tools.UserSteps;
import com.tencent.mmkv.MMKV;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** A signed-in user is offered the newer release on Home, downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDialogTest {
    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
        SignIn.clearStoredState();
        // Consent is stored up front so the privacy prompt does not come up before the update
        // dialog.
        MMKV.defaultMMKV().encode("privacy_status", true);
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    /** Signs in by phone; the main screen it opens offers the update. */
    private static View updateDialog(String phone) throws Exception {
        UserSteps.startLoggedIn(phone);
        Ui.until(() -> shown() != null);
        return shown();
    }

    private static View shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        View v = d.getWindow().getDecorView();
        // Any other dialog yields null, so callers can poll until the update dialog specifically
        // is on screen.
        return v.findViewById(R.id.update_now) != null ? v : null;
    }

    @Test
    public void theUpdateDownloadsThenGoesToTheInstaller() throws Exception {
        View dialog = updateDialog("13800000501");
        assertEquals("版本: 1.1.0", ((TextView) dialog.findViewById(R.id.tv_app_version)).getText().toString());
        TextView button = dialog.findViewById(R.id.update_now);

        button.performClick();
        // The download runs asynchronously; the button label changing to 点击安装 marks its
        // completion.
        Ui.until(() -> "点击安装".contentEquals(button.getText()));
        assertEquals("下载完成", ((TextView) dialog.findViewById(R.id.tv_update_info_progress)).getText().toString());
        // a user's taps are a second apart (the button ignores a tap within a second of the last)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        button.performClick();
        Ui.idle();

        // The installer intent is recognised by its APK MIME type, not by a target component.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aSkippedVersionIsNotOfferedAgain() throws Exception {
        View dialog = updateDialog("13800000502");

        dialog.findViewById(R.id.skip_this_version).performClick();
        Ui.idle();

        assertTrue(MMKV.defaultMMKV().decodeStringSet("skipVersion", new java.util.HashSet<>()).contains("1.1.0"));
        // A new LoginActivity performs the second sign-in so a fresh main screen is reached after
        // skipping.
        Activity login = org.robolectric.Robolectric.buildActivity(com.braberio.watermelon.login.ui.LoginActivity.class).setup().get();
        UserSteps.logInByPhone(login, "13800000502");
        UserSteps.awaitScreen();
        Ui.until(() -> shown() != null && shown() != dialog);
        // Passes when no dialog is shown or only the skipped one remains, meaning the second
        // sign-in offered nothing new.
        assertTrue(shown() == null || shown() == dialog);
    }
}
