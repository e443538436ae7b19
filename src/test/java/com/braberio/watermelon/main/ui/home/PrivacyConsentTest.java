/*
 * Starts the app on a fresh install and checks that the first dialog shown asks for privacy
 * consent, that the streaming library stays uninitialised until then, and that tapping agree
 * stores privacy_status, closes the dialog and initialises PriviLioManager without restarting the
 * app.
 */
package com.braberio.watermelon.main.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.UserSteps;
import com.tencent.mmkv.MMKV;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** On first run the Home tab asks for privacy consent; agreeing stores it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
        // the next test starts as a fresh install, without consent
        MMKV.defaultMMKV().clearAll();
    }

    @Test
    public void agreeingStoresConsentAndSetsUpTheStreamingLibraryAtOnce() throws Exception {
        // a new process: the streaming library is not set up yet
        java.lang.reflect.Field initialized = com.media.atkit.PriviLioManager.class.getDeclaredField("initialized");
        // The private flag is reset through reflection because the singleton instance lives on
        // across tests in the same JVM and could already report hasInit.
        initialized.setAccessible(true);
        initialized.setBoolean(com.media.atkit.PriviLioManager.getInstance(), false);
        AppLauncher.startApp(false);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertFalse(com.media.atkit.PriviLioManager.getInstance().hasInit());

        consent.findViewById(IdRes.btn_sure).performClick();
        // The main looper is drained so the work queued by the agree tap has finished before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MMKV.defaultMMKV().decodeBool("privacy_status"));
        assertFalse(consent.isShowing());
        assertTrue(com.media.atkit.PriviLioManager.getInstance().hasInit());
    }
}
