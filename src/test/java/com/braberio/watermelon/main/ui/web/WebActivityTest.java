/*
 * Checks the web page that the Mine screen's pay button opens and the JavaScript bridge the page
 * uses to talk to the app. Each test finds the WebView in the opened activity, takes the bridge
 * registered under the name "android", and calls it as the page would: reading user data, going
 * back, or sending JSON commands through setInfo. After each call the main looper is idled or
 * waited on, so the app's response has landed before the assertions. Stored state is cleared first
 * and the server is stopped afterwards.
 */
package com.braberio.watermelon.main.ui.web;

import static com.braberio.watermelon.tools.UserSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.password.JavascriptBridge;
import app.router.H5Config;
import app.storage.TokenStore;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.main.ui.mine.MineFragmentTest;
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
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // tall enough for the whole Mine menu
public class WebActivityTest {
    @Before
    public void forgetEarlierTests() {
        SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    /**
     * Searches the view tree depth-first and returns the first WebView it meets, or null when
     * there is none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Taps the pay button on Mine and opens the recharge page it asks for. */
    private static Activity openRecharge() throws Exception {
        Activity main = MineFragmentTest.openMine("13900001111");
        main.findViewById(R.id.button_pay).performClick();
        // openNext builds whichever activity the tap asked for; the first test then checks that it
        // is the WebActivity.
        return UserSession.openNext();
    }

    @Test
    public void thePayButtonLoadsTheRechargePageWhoseBridgeHandsOverTheSignedInUser() throws Exception {
        Activity web = openRecharge();
        assertTrue(web instanceof WebActivity);
        WebView view = findWebView(web.getWindow().getDecorView());
        // The page is loaded from the H5 base URL with a fixed recharge path and a source=android
        // query.
        assertEquals(H5Config.INSTANCE.getBaseUrl() + "/#/pages/recharge/recharge?source=android", shadowOf(view).getLastLoadedUrl());

        JavascriptBridge bridge = (JavascriptBridge) shadowOf(view).getJavascriptInterface("android");
        assertNotNull(bridge);
        // The bridge hands the page the same access token the app stored at sign-in, together with
        // the phone number used to sign in.
        assertEquals(TokenStore.INSTANCE.getTokenInfo(), bridge.getUserData("token"));
        assertEquals("13900001111", bridge.getUserData("phone"));
        assertEquals("100001", bridge.getUserData("ad_position"));

        bridge.back();
        // Idling runs whatever back() posted to the main thread before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void anAlipayPurchaseFromThePageCreatesAnOrderAndTheUnpaidAnswerReportsFailure() throws Exception {
        Activity web = openRecharge();
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("android");

        bridge.setInfo("{\"cmd\":\"alipay_native_state\",\"event\":{\"type\":1,\"product_id\":1,\"card_count\":1,\"position_id\":0}}");

        // The order goes through the server, so the failure toast arrives only after background
        // work; waitUntil returns false if the toast never shows within its limit.
        assertTrue(waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!web.isFinishing());
    }

    @Test
    public void aPlayMissionFromThePageClosesItAndTakesTheUserToTheHomeTab() throws Exception {
        Activity main = MineFragmentTest.openMine("13900002222");
        main.findViewById(R.id.button_pay).performClick();
        Activity web = UserSession.openNext();
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("android");

        bridge.setInfo("{\"cmd\":\"mission\",\"mission_kind\":1}");
        // A mission command of kind 1 closes the page and selects the home item of the bottom
        // navigation on the main activity opened earlier.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(web.isFinishing());
        assertEquals(R.id.navi_home, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void aMissionCommandForTheCardShopOpensItAndClosesThePage() throws Exception {
        Activity web = openRecharge();
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("android");

        bridge.setInfo("{\"cmd\":\"mission\",\"mission_kind\":4}");
        shadowOf(Looper.getMainLooper()).idle();

        // Kind 4 starts another activity whose web_url extra is the card shop path; the intent is
        // taken from the application's queue of started activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/h5Android/index.html#/shopCard", next.getStringExtra("web_url"));
        assertTrue(web.isFinishing());
    }
}
