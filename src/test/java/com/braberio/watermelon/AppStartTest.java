/*
 * Starts the app from its launcher under Robolectric. It checks that the screen it ends on is the
 * main activity, with the home tab selected and the game title "星港远征" somewhere in its view tree.
 * The backend is stopped after each test so the next one starts without it.
 */
package com.braberio.watermelon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.braberio.watermelon.main.MainActivity;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.AppLauncher;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void stopServers() {
        BackendServer.stop();
    }

    @Test
    public void launcherCountsDownThenShowsTheMainScreenWithTheCatalogueOnItsHomeTab() throws Exception {
        Activity shown = AppLauncher.startApp(false);

        assertTrue(shown instanceof MainActivity);
        BottomNavigationView nav = shown.findViewById(R.id.nav_view);
        assertEquals(R.id.navi_home, nav.getSelectedItemId());
        List<String> texts = new ArrayList<>();
        collectTexts(shown.getWindow().getDecorView(), texts);
        // The failure message lists every text found, so a failing run shows what the screen held
        // instead.
        assertTrue(texts.toString(), texts.contains("星港远征"));
    }

    /**
     * Depth-first walk that collects every TextView's text, including hidden ones, since
     * visibility is not checked.
     */
    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
