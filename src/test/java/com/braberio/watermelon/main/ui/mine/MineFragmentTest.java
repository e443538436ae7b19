/*
 * Tests the Mine tab for a signed-in user and provides openMine, which other tests reuse to reach
 * a main screen already showing Mine. One test checks the masked phone, the recharge prompt and
 * that tapping the id copies it. The other checks that Back first returns to Home and then only
 * shows a toast asking for one more press.
 */
package com.braberio.watermelon.main.ui.mine;

import static com.braberio.watermelon.tools.UserSession.texts;
import static com.braberio.watermelon.tools.UserSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.UserSession;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.braberio.watermelon.tools.SignIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // tall enough for the whole Mine menu
public class MineFragmentTest {
    @Before
    public void forgetEarlierTests() {
        SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    /** Opens the Mine tab from the main screen when signed in. */
    public static Activity openMine(String phone) throws Exception {
        Activity main = AppLauncher.startApp(false);
        UserSession.signIn(phone);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navi_mine);
        // Idling lets the tab switch finish before callers read the Mine views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void signedInUserSeesIdMaskedPhoneAndTheRechargePromptAndCanCopyTheId() throws Exception {
        Activity main = openMine("13800001111");
        TextView id = main.findViewById(R.id.tv_user_id);
        // The phone 13800001111 is expected with its middle four digits masked, as 138****1111.
        assertTrue(waitUntil(() -> texts(main.getWindow().getDecorView()).contains("138****1111")));
        assertTrue(texts(main.getWindow().getDecorView()).contains("资产不足，请充值~"));

        id.performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label reads "ID: " followed by the copied text, so the clipboard holds the bare id
        // without that prefix.
        assertEquals("ID: " + clip.getPrimaryClip().getItemAt(0).getText(), id.getText().toString());
    }

    @Test
    public void backOnMineGoesHomeWhereTheNextBackAsksForOneMoreToQuit() throws Exception {
        Activity main = openMine("13800001112");
        BottomNavigationView nav = main.findViewById(R.id.nav_view);

        // The first Back on Mine only switches the selection to Home.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navi_home, nav.getSelectedItemId());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.navi_home, nav.getSelectedItemId());
        // The second Back stays on Home and only shows the exit prompt.
        assertEquals("再按一次退出应用", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
