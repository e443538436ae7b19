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

/** J2: on first run the Home tab asks for privacy consent; agreeing stores it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    @Before
    public void freshInstall() throws Exception {
        UserSteps.freshInstall();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
        // the next test's app must not start with consent given (it would load the cloud SDK's native library)
        MMKV.defaultMMKV().clearAll();
    }

    @Test
    public void agreeingStoresConsent() throws Exception {
        AppLauncher.startApp(false);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(IdRes.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MMKV.defaultMMKV().decodeBool("privacy_status"));
        assertFalse(consent.isShowing());
    }
}
