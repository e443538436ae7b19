/*
 * Checks the main screen's tabs through Robolectric against the local BackendServer: the banner
 * and library opening a game's detail screen, the hot and more rows, the played list, the
 * dismissable broadcast strip, and the notification bell with its unread badge. post and play call
 * the server directly over HTTP with a bearer token. They create server-side history, such as
 * played games, which the screen then shows.
 */
package com.braberio.watermelon.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.braberio.watermelon.detail.GameDetailActivity;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.main.ui.activity.message.MessageCenterActivity;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.SignIn;
import com.braberio.watermelon.tools.Ui;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** The Home tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeDiscoveryTest {
    @Before
    public void freshInstall() {
        // Runs before every test, so each launch starts signed out.
        SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        // Runs after every test, passing or failing.
        BackendServer.stop();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void tap(Activity a, String text) throws Exception {
        // Waits for the text anywhere in the activity's window. If it is absent, the assert lists
        // every text found. Otherwise the clickable view for it is clicked, then the test waits
        // for idle.
        Ui.until(() -> Ui.withText(root(a), text) != null);
        TextView v = Ui.withText(root(a), text);
        assertNotNull(text + " in " + Ui.texts(root(a)), v);
        Ui.clickable(v).performClick();
        Ui.idle();
    }

    private static void selectTab(Activity main, int index) {
        // Selects a tab by position. In these tests, 1 is the library and 2 the played list.
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(index).select();
        Ui.idle();
    }

    /** The user the server has: a played game (as the cloud would record it) and a reply to a feedback message. */
    private static String post(String path, String json, String token) throws Exception {
        // Builds the URL from the running server's base and sends json as application/json with a
        // Bearer header. It returns the raw body; try-with-resources closes the response.
        String url = BackendServer.current().baseUrl() + path;
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
            return r.body().string();
        }
    }

    /** Plays a game: the app signs the start, the streaming service starts it on a cloud machine. */
    private static void play(String gameId, String token) throws Exception {
        String sign = post("/api/v1/play/sign", "{\"gameID\":\"" + gameId + "\",\"clientType\":\"2\"}", token);
        // The sign response carries data.info.userInfo as a JSON string, which is parsed again for
        // userToken. The server is then told a game started with that token.
        String userInfo = new org.json.JSONObject(sign).getJSONObject("data").getJSONObject("info").getString("userInfo");
        BackendServer.current().gameStarted(new org.json.JSONObject(userInfo).getString("userToken"));
    }

    @Test
    public void tappingAGameBannerOpensThatGame() throws Exception {
        Activity main = AppLauncher.startApp(false);

        // The banner's text names the game, and its detail screen must get game_id 1001.
        tap(main, "星港远征 全新上线");

        GameDetailActivity detail = Ui.next(GameDetailActivity.class);
        assertEquals("1001", detail.getIntent().getStringExtra("game_id"));
    }

    @Test
    public void theHotRowShowsTheHotGamesAndTheLowerRowTheMoreGames() throws Exception {
        Activity main = AppLauncher.startApp(false);
        androidx.recyclerview.widget.RecyclerView hot = main.findViewById(R.id.recycler_view_hot);
        androidx.recyclerview.widget.RecyclerView more = main.findViewById(R.id.recycler_view_more);

        Ui.until(() -> hot.getAdapter() != null && more.getAdapter() != null);
        // Both adapters are set asynchronously. Once they are, the hot row must hold 4 items and
        // the more row 7.
        assertEquals(4, hot.getAdapter().getItemCount());
        assertEquals(7, more.getAdapter().getItemCount());
    }

    @Test
    public void libraryListsTheFirstTagsGamesAndAnotherTagSwitchesTheList() throws Exception {
        Activity main = AppLauncher.startApp(false);
        selectTab(main, 1);
        androidx.recyclerview.widget.RecyclerView tags = main.findViewById(R.id.recycler_view_left);
        View games = main.findViewById(R.id.recycler_view_right);

        Ui.until(() -> Ui.withText(games, "星港远征") != null);
        assertNotNull(Ui.texts(games).toString(), Ui.withText(games, "星港远征"));
        // The tag list is scrolled so 竞速 is laid out before tapping it. After the switch, 星港远征
        // must be gone, and 像素赛车 opens game 1002.
        tags.scrollToPosition(2);
        tap(main, "竞速");
        Ui.until(() -> Ui.withText(games, "像素赛车") != null);
        assertNull(Ui.withText(games, "星港远征"));
        tap(main, "像素赛车");

        GameDetailActivity detail = Ui.next(GameDetailActivity.class);
        assertEquals("1002", detail.getIntent().getStringExtra("game_id"));
    }

    @Test
    public void playedTabShowsEachPlayedGameOnceNewestFirst() throws Exception {
        Activity main = AppLauncher.startApp(false);
        String token = SignIn.as("13800002401", true, "WELCOME30");
        // Plays 1002, 1001, 1002. The played list must show 像素赛车 once, and above 星港远征, because its
        // last play is the newest.
        play("1002", token);
        play("1001", token);
        play("1002", token);
        selectTab(main, 2);

        Ui.until(() -> Ui.withText(root(main), "星港远征") != null);
        java.util.List<String> texts = Ui.texts(main.findViewById(R.id.recycler_view_played_games));
        assertEquals(1, java.util.Collections.frequency(texts, "像素赛车"));
        assertTrue(texts.toString(), texts.indexOf("像素赛车") < texts.indexOf("星港远征"));
    }

    @Test
    public void broadcastStripShowsTheLatestNoticeAndClosingItKeepsItClosed() throws Exception {
        Activity main = AppLauncher.startApp(false);
        View strip = main.findViewById(R.id.broadcast_banner);

        Ui.until(() -> strip.getVisibility() == View.VISIBLE);
        // The strip shows the latest notice. Closing it hides the strip and adds its id, 3, to
        // dismissed_broadcast_ids in MMKV.
        assertEquals("每日签到即可领取游戏时长，连续签到奖励更多。", ((TextView) strip.findViewById(R.id.tv_marquee)).getText().toString());
        strip.findViewById(R.id.iv_action).performClick();
        Ui.until(() -> strip.getVisibility() == View.GONE);

        assertEquals(View.GONE, strip.getVisibility());
        assertTrue(MMKV.defaultMMKV().decodeStringSet("dismissed_broadcast_ids", new java.util.HashSet<>()).contains("3"));
    }

    @Test
    public void bellAsksGuestsToSignInAndShowsUnreadRepliesThenOpensTheMessageCentre() throws Exception {
        Activity main = AppLauncher.startApp(false);
        View bell = main.findViewById(R.id.layout_notification);
        // As a guest, the bell only shows a toast. The empty started-activity queue shows no
        // screen was opened.
        bell.performClick();
        Ui.idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        String token = SignIn.as("13800002701", false, null);
        // A feedback message is sent, and its id is taken from the first entry of the list
        // response. The server then adds a reply to it.
        post("/api/v1/user/message", "{\"phone\":\"13800002701\",\"content\":\"游戏卡顿\",\"image\":\"\"}", token);
        String list = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.current().baseUrl() + "/api/v1/user/message/list")
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
        int id = new org.json.JSONObject(list).getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("id");
        BackendServer.current().replyToMessage(id, "已处理", 0);
        // This second sign-in comes after the reply exists. The badge must then show 1, and the
        // bell must open the message centre.
        SignIn.as("13800002701", false, null);
        TextView badge = main.findViewById(R.id.tv_unread_count);
        Ui.until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        bell.performClick();

        Ui.next(MessageCenterActivity.class);
    }
}
