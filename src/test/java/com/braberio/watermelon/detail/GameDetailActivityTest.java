/*
 * Covers the game detail screen and the checks made before a cloud game starts. Most tests start
 * the app, optionally sign a user in with SignIn.as, open a game either by tapping its Home card
 * or through GameDetailActivity.Companion.start, and then press the play button. Server-driven
 * events are injected by posting them on the default EventBus, as the room and dispatch clients
 * would. AtKit is replaced by ShadowAtKit for the whole class. Dialogs are found through
 * ShadowDialog's latest dialog, and launched screens through Ui.next or the application's
 * started-activity queue.
 */
package com.braberio.watermelon.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.bar.PriviLioGameController;
import com.braberio.watermelon.control.PriviLioActivity;
import com.braberio.watermelon.login.ui.WxLoginActivity;
import com.braberio.watermelon.main.ui.web.WebActivity;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.SignIn;
import com.braberio.watermelon.tools.Ui;
import com.media.atkit.AtKit;
import com.media.atkit.ShadowAtKit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** A game's detail page and starting a cloud game from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAtKit.class)
public class GameDetailActivityTest {
    @Before
    public void freshInstall() {
        SignIn.clearStoredState();
        // A new process: the privacy prompt has not been shown in this session yet.
        try {
            // The field is private and static, so it is reached by reflection and cleared in
            // place; this lets the privacy prompt show again in a test that expects a first start.
            java.lang.reflect.Field shown = dialog.DialogHistory.class.getDeclaredField("shownThisSession");
            shown.setAccessible(true);
            ((java.util.Collection<?>) shown.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the setup outright instead of letting tests run
            // with a stale prompt history.
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the game's card on the Home tab and waits for its detail to load. */
    private static GameDetailActivity open(Activity main, String name) throws Exception {
        // Home cards load from the server, so the card's text must appear before it can be tapped;
        // the second wait does the same for the detail's content.
        Ui.until(() -> Ui.withText(root(main), name) != null);
        Ui.clickable(Ui.withText(root(main), name)).performClick();
        GameDetailActivity detail = Ui.next(GameDetailActivity.class);
        Ui.until(() -> Ui.withText(root(detail), name) != null);
        return detail;
    }

    /** The first start asks for privacy consent; the user agrees. */
    private static Activity startAndAgree() throws Exception {
        Activity main = AppLauncher.startApp(false);
        // The dialog can exist before its content is laid out, so the wait needs both the dialog
        // and its 同意 button.
        Ui.until(() -> ShadowDialog.getLatestDialog() != null
                && Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意") != null);
        Ui.clickable(Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意")).performClick();
        Ui.idle();
        return main;
    }

    private static void play(GameDetailActivity detail) {
        // Ui.idle lets the click's queued work run, so whatever the button starts is visible to
        // the caller.
        detail.findViewById(R.id.btn_fast_play).performClick();
        Ui.idle();
    }

    @Test
    public void detailShowsTheGamesNamePlatformTagsAndInputs() throws Exception {
        Activity main = AppLauncher.startApp(false);

        GameDetailActivity detail = open(main, "星港远征");

        // The platform tag and genre and input chips come from the game's detail; 键鼠 is waited on
        // because it may appear later than the name.
        assertEquals("Steam", ((TextView) detail.findViewById(R.id.tvTag)).getText().toString());
        Ui.until(() -> Ui.withText(root(detail), "键鼠") != null);
        for (String chip : new String[] {"动作", "键鼠"}) {
            assertNotNull(chip + " in " + Ui.texts(root(detail)), Ui.withText(root(detail), chip));
        }
    }

    @Test
    public void aGameUnderMaintenanceCannotBeStarted() throws Exception {
        Activity main = AppLauncher.startApp(false);
        // Signs in a verified user holding the WELCOME30 value, so sign-in and verification are
        // not what stops the start.
        SignIn.as("13800002801", true, "WELCOME30");

        // Opened by game id rather than by card, so this game need not appear on Home.
        GameDetailActivity.Companion.start(main, "1006");
        GameDetailActivity detail = Ui.next(GameDetailActivity.class);
        Ui.until(() -> Ui.withText(root(detail), "钢铁前线") != null);
        TextView button = detail.findViewById(R.id.btn_fast_play);
        assertEquals("维护中", button.getText().toString());
        // The dialog showing before the tap is kept so a new one can be told apart by identity.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (5, 5) make a tap delivered through the button's touch
        // handling instead of a direct performClick call.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        Ui.until(() -> ShadowDialog.getLatestDialog() != before);

        assertTrue(ShadowDialog.getLatestDialog() == before);
        // Nothing was started: the application's started-activity queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }



    @Test
    public void playAsksGuestsToSignInAndUnverifiedUsersToVerify() throws Exception {
        Activity main = AppLauncher.startApp(false);
        GameDetailActivity detail = open(main, "星港远征");
        play(detail);
        // A guest's play goes to the login screen; the detail screen stays in place, so play can
        // be pressed again on it.
        Ui.next(WxLoginActivity.class);

        // Signs in with the verification flag false, so this press shows a dialog instead of
        // starting anything.
        SignIn.as("13800002902", false, "WELCOME30");
        play(detail);

        Ui.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutPlayTimePlayOpensTheRechargePageInsteadOfTheGame() throws Exception {
        Activity main = AppLauncher.startApp(false);
        // No third value is given, so the user has no play time and play opens the recharge web
        // page.
        SignIn.as("13800003101", true, null);
        GameDetailActivity detail = open(main, "星港远征");

        play(detail);

        WebActivity web = Ui.next(WebActivity.class);
        // The page is chosen by its URL extra, which must contain recharge.
        assertTrue(web.getIntent().getStringExtra("web_url"), web.getIntent().getStringExtra("web_url").contains("recharge"));
    }


    @Test
    public void runningOutOfTimeOffersTheRechargeAndTheUserLandsOnThePayPage() throws Exception {
        Activity main = AppLauncher.startApp(false);
        SignIn.as("13800003102", true, null);
        GameDetailActivity detail = open(main, "星港远征");

        // The room client reports the reason when the cloud refuses the session for lack of time.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.event.ConnectFailedEvent("run_out_of_time"));
        // Waits for the dialog's 立即充值 button as well as the dialog, because the event is handled
        // asynchronously.
        Ui.until(() -> ShadowDialog.getLatestDialog() != null
                && Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即充值") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Ui.withText(dialog, "游戏时长不足"));
        Ui.until(() -> false);
        // btn_to_pay is looked up inside the dialog's view; the test expects it to open the pay
        // page in a WebActivity.
        dialog.findViewById(R.id.btn_to_pay).performClick();

        WebActivity web = Ui.next(WebActivity.class);
        assertNotNull(web);
    }

    @Test
    public void theDispatchQueueShowsThePlaceInLineAndItsFastPassOpensThePaySheet() throws Exception {
        Activity main = AppLauncher.startApp(false);
        SignIn.as("13800007701", true, "WELCOME30");
        GameDetailActivity detail = open(main, "星港远征");

        // The dispatch service reports the user's place in its queue.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.event.QueueDialogEvent(app.event.QueueDialogEventType.QUEUE_DIALOG_SHOW,
                new com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo(false, 0, 12, 3, 5, 60, 0), 1001));
        // The queue view is added in response to the event; the assertions expect the 5 and the 3
        // passed in the event to appear in the wait number and the fast-queue count.
        Ui.until(() -> detail.findViewById(R.id.tv_queue_wait_num) != null);
        assertEquals("5", ((TextView) detail.findViewById(R.id.tv_queue_wait_num)).getText().toString());
        assertEquals("3人排队中", ((TextView) detail.findViewById(R.id.tv_fast_queue_count)).getText().toString());
        Ui.until(() -> false);
        // The fast-pass row opens a pay sheet in web_container inside the detail screen itself,
        // and the queue view stays shown.
        detail.findViewById(R.id.layout_fast_play).performClick();
        Ui.until(() -> detail.findViewById(R.id.web_container) != null);

        assertNotNull(detail.findViewById(R.id.web_container));
        assertNotNull(detail.findViewById(R.id.tv_queue_wait_num));
    }
}
