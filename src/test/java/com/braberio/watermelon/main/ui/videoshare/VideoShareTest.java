/*
 * Exercises the short-video sharing flow: a signed-in user reaches the share form from a card on
 * the activity tab, submits a link, and later sees the reviewed submission in the records.
 * openShareActivity does the navigation for every test. approveTheSubmission plays the reviewer's
 * part on the server, between submitting and opening the records. Each test starts from cleared
 * stored state and stops the server when done.
 */
package com.braberio.watermelon.main.ui.videoshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.SignIn;
import com.braberio.watermelon.tools.Ui;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** Submit a short-video link for the share activity, then see it reviewed in the records. */
@RunWith(RobolectricTestRunner.class)
public class VideoShareTest {
    @Before
    public void freshApp() {
        // Tokens and user data stored by an earlier test in the same JVM would otherwise carry
        // into this one.
        com.braberio.watermelon.tools.SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    private static VideoShareActivity openShareActivity() throws Exception {
        Activity main = AppLauncher.startApp(false);
        // Sign-in comes after startApp because startApp is what starts the server that the sign-in
        // calls go to.
        SignIn.as("13800000055", false, null);
        main.findViewById(R.id.navi_activity).performClick();
        // The tab's content loads after the tap, so this waits until one of its known texts is
        // shown before searching for the card.
        Ui.until(() -> Ui.withText(main.getWindow().getDecorView(), "7天连续签到挑战") != null);
        // The card's text may lie off screen in the tab's list; scrollTo brings it into the tree,
        // and clickable climbs to the view that takes the tap.
        View card = Ui.clickable(Ui.scrollTo(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.braberio.watermelon.main.ui.activity_tab.ActivityTabFragment).findFirst().get().requireView(), "分享视频赢时长"));
        card.performClick();
        return Ui.next(VideoShareActivity.class);
    }

    /** Customer service approves the one submission on the server (ids are shared with other records). */
    private static void approveTheSubmission() {
        // Ids are tried from 1 to 99; the server throws IllegalArgumentException for an id that is
        // not a share submission, and the first id it accepts ends the search.
        for (int id = 1; id < 100; id++) {
            try {
                BackendServer.current().reviewShareVideo(id, true, "内容优质");
                return;
            } catch (IllegalArgumentException notThisOne) {
                // another record's id
            }
        }
        throw new AssertionError("no submission on the server");
    }

    @Test
    public void aPastedShareTextIsSubmittedForReview() throws Exception {
        VideoShareActivity share = openShareActivity();
        assertEquals("分享视频赢时长", share.<android.widget.TextView>findViewById(R.id.tv_toolbar_title).getText().toString());

        share.<EditText>findViewById(R.id.et_video_url).setText("看我的视频 https://v.douyin.com/abc123/ 复制打开");
        share.findViewById(R.id.btn_submit).performClick();
        // A successful submission finishes the activity, so finishing is the sign that the server
        // answered.
        Ui.until(share::isFinishing);

        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void aLinkOfAnotherSiteIsNotSubmitted() throws Exception {
        VideoShareActivity share = openShareActivity();

        share.<EditText>findViewById(R.id.et_video_url).setText("https://example.com/video/1");
        share.findViewById(R.id.btn_submit).performClick();
        // A refused link shows a toast without finishing, so the wait is on the toast instead.
        Ui.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请粘贴支持平台的视频链接", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
    }

    @Test
    public void recordsShowTheExchangeCodeOfAnApprovedVideo() throws Exception {
        VideoShareActivity share = openShareActivity();
        share.<EditText>findViewById(R.id.et_video_url).setText("https://b23.tv/xyz789");
        share.findViewById(R.id.btn_submit).performClick();
        Ui.until(share::isFinishing);
        // Approval happens on the server before the records screen is opened, so the records load
        // the reviewed state.
        approveTheSubmission();

        share.findViewById(R.id.tv_record).performClick();
        VideoShareRecordActivity records = Ui.next(VideoShareRecordActivity.class);
        Ui.until(() -> Ui.withText(records.getWindow().getDecorView(), "https://b23.tv/xyz789") != null);

        String code = records.<android.widget.TextView>findViewById(R.id.tv_exchange_code).getText().toString();
        // The list of shown texts is the failure message, so a failing run prints what the records
        // screen held.
        assertFalse(Ui.texts(records.getWindow().getDecorView()).toString(), code.isEmpty());
        assertTrue(Ui.texts(records.getWindow().getDecorView()).toString(),
                Ui.texts(records.getWindow().getDecorView()).contains("审核通过"));
    }
}
