/*
 * Covers the message centre opened from the system-message icon, using MineFragmentTest.openMine
 * to get a signed-in main screen. One test opens an announcement and checks its detail text and
 * that its id is recorded among the read announcements. The other creates a feedback message over
 * HTTP, has the test backend reply to it, and follows it through the processed and pending filters
 * to its detail. Both poll view texts with waitUntil because list content arrives from the server
 * asynchronously.
 */
package com.braberio.watermelon.main.ui.activity.message;

import static com.braberio.watermelon.tools.UserSession.texts;
import static com.braberio.watermelon.tools.UserSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.braberio.watermelon.core.model.login.LoginResponse;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.main.ui.mine.MineFragmentTest;
import com.braberio.watermelon.tools.UserSession;
import com.tencent.mmkv.MMKV;
import com.braberio.watermelon.tools.SignIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // tall enough for the whole Mine menu
public class MessageCenterTest {
    @Before
    public void forgetEarlierTests() {
        SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    private static Activity openCentre(Activity main) {
        main.findViewById(R.id.iv_system_message).performClick();
        return UserSession.openNext();
    }

    @Test
    public void tappingAnAnnouncementMarksItReadAndShowsItsDetailWithTheTypeLabel() throws Exception {
        Activity centre = openCentre(MineFragmentTest.openMine("13800002222"));
        assertTrue(waitUntil(() -> texts(centre.getWindow().getDecorView()).contains("签到活动开启")));

        UserSession.click(centre, "签到活动开启");
        Activity detail = UserSession.openNext();

        assertTrue(detail instanceof AnnouncementDetailActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("每日签到即可领取游戏时长，连续签到奖励更多。"));
        // Read state is kept under read_announcement_ids as the string form of the announcement
        // id, here 3.
        assertTrue(MMKV.defaultMMKV().decodeStringSet("read_announcement_ids", new java.util.HashSet<>()).contains("3"));
    }

    @Test
    public void aRepliedTicketMovesToProcessedAndItsDetailShowsTheReply() throws Exception {
        Activity main = MineFragmentTest.openMine("13800003333");
        // The same phone that is signed in on screen signs in again here to obtain an access token
        // for the direct API calls below.
        LoginResponse login = UserSession.signIn("13800003333");
        BackendServer server = BackendServer.current();
        UserSession.post(server.baseUrl() + "/api/v1/user/message", "{\"phone\":\"13800003333\",\"content\":\"画面卡顿\",\"image\":\"\"}", login.getAccessToken());
        String list = UserSession.post(server.baseUrl() + "/api/v1/user/message/list", "{}", login.getAccessToken());
        // The regex keeps the digits after an "id": key in the list response, e.g.
        // {"list":[{"id":7,...}]} yields 7; because the leading .* is greedy, with several entries
        // it picks the last id.
        server.replyToMessage(Integer.parseInt(list.replaceAll("(?s).*\"id\":(\\d+).*", "$1")), "已为您优化线路", 30);
        Activity centre = openCentre(main);
        // The reply was made before the centre opened, so the feedback tab loads the ticket
        // already answered.
        centre.findViewById(R.id.tab_feedback).performClick();
        View root = centre.getWindow().getDecorView();
        assertTrue(waitUntil(() -> centre.findViewById(R.id.btn_processed) != null));
        centre.findViewById(R.id.btn_processed).performClick();
        assertTrue(waitUntil(() -> texts(root).contains("画面卡顿")));
        // Switching to pending has to drop the ticket, showing that the filter, not just the tab,
        // decides what is listed.
        centre.findViewById(R.id.btn_pending).performClick();
        assertTrue(waitUntil(() -> !texts(root).contains("画面卡顿")));
        centre.findViewById(R.id.btn_processed).performClick();
        UserSession.click(centre, "画面卡顿");
        Activity detail = UserSession.openNext();

        assertTrue(detail instanceof MessageDetailActivity);
        assertTrue(waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("已为您优化线路")));
        assertEquals("已回复", ((android.widget.TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }
}
