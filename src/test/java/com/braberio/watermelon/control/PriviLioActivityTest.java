/*
 * Drives the app through Robolectric from launch to a running cloud game, then checks the game
 * screen: queueing and first frame, rejoining a session left running, the network-delay readout,
 * control schemes and touch mode, settings kept in MMKV, custom key layouts and their editor, and
 * the two ways a session ends. Most tests call playing, which uses play to agree to the terms,
 * sign in, open the game's detail screen and tap play, then waits for the first frame. Settings
 * tests open the in-game dialog with settings and click its entries with tap.
 */
package com.braberio.watermelon.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.bar.PriviLioGameController;
import com.braberio.watermelon.control.ui.activity.MoreKeysConfigActivity;
import com.braberio.watermelon.control.ui.fragment.OffMachineSettlementFragment;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsDialogFragment;
import com.braberio.watermelon.detail.GameDetailActivity;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.SignIn;
import com.braberio.watermelon.tools.Ui;
import com.braberio.watermelon.tools.UserSteps;
import com.media.atkit.Constants;
import com.media.atkit.enums.TouchMode;
import com.tencent.mmkv.MMKV;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** A cloud game played from the detail screen's play button, on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class PriviLioActivityTest {
    /**
     * The detail screen that started the game, set by play. Tests use it to tap play again after a
     * game ends, or to build a new detail screen from its intent.
     */
    private GameDetailActivity detail;

    @Before
    public void freshInstall() throws Exception {
        // Runs before every test, in this order, so no test inherits the previous test's install
        // or sign-in.
        UserSteps.freshInstall();
        SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        // JUnit calls @After methods whether the test passed or failed, so the server is stopped
        // either way.
        BackendServer.stop();
    }

    /**
     * The window's decor view is the top of the whole view tree, so text searches from it also
     * reach views outside the content layout.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** From the launcher: agree to the privacy terms, sign in, open 星港远征 and tap play. */
    private PriviLioActivity play(String phone) throws Exception {
        Activity main = AppLauncher.startApp(false);
        // The terms dialog appears after launch, so the test waits until the latest dialog exists
        // and shows 同意 before clicking it.
        Ui.until(() -> ShadowDialog.getLatestDialog() != null
                && Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意") != null);
        Ui.clickable(Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意")).performClick();
        // Sign-in happens only after the terms are accepted. The game tile is then waited for,
        // because the list fills after launch.
        SignIn.as(phone, true, "WELCOME30");
        Ui.until(() -> Ui.withText(root(main), "星港远征") != null);
        Ui.clickable(Ui.withText(root(main), "星港远征")).performClick();
        // The detail screen started by the tile click is kept in the field so later steps can
        // reuse it.
        detail = Ui.next(GameDetailActivity.class);
        Ui.until(() -> Ui.withText(root(detail), "星港远征") != null);
        // Tapping play starts the game screen, which is returned here. It may still be queued or
        // loading at this point.
        detail.findViewById(R.id.btn_fast_play).performClick();
        return Ui.next(PriviLioActivity.class);
    }

    /** Plays and waits until the game shows, its loading overlay gone. */
    private PriviLioActivity playing(String phone) throws Exception {
        PriviLioActivity game = play(phone);
        View overlay = game.findViewById(R.id.loading_progress_overlay);
        // the queue, the start and the save check take some seconds
        for (int i = 0; i < 3 && !(Constants.firstFrame && overlay.getVisibility() == View.GONE); i++) {
            Ui.until(() -> Constants.firstFrame && overlay.getVisibility() == View.GONE);
        }
        assertTrue("first frame", Constants.firstFrame);
        return game;
    }

    /** A tap on the screen's draggable icons, which take touches rather than clicks. */
    private static void touch(View v) {
        // Sends a down and an up at (5, 5) inside the view, 50 ms apart and sharing one down time,
        // then waits for idle so the icon's reaction is visible.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Ui.idle();
    }

    /** Opens the in-game settings with the gear and returns the dialog's view. */
    private static View settings(PriviLioActivity game) throws Exception {
        touch(game.findViewById(R.id.btn_setting_icon));
        // The dialog is added as a fragment tagged with its class's simple name. Waiting on that
        // tag covers the fragment commit, which lands later.
        Ui.until(() -> game.getSupportFragmentManager().findFragmentByTag(OperationSettingsDialogFragment.class.getSimpleName()) != null);
        DialogFragment dialog = (DialogFragment) game.getSupportFragmentManager()
                .findFragmentByTag(OperationSettingsDialogFragment.class.getSimpleName());
        // Searches must start from the dialog window's decor view, because the dialog's views are
        // not in the activity's tree. Waiting for 键鼠模式 makes sure the content is there before
        // callers tap.
        View view = dialog.getDialog().getWindow().getDecorView();
        Ui.until(() -> Ui.withText(view, "键鼠模式") != null);
        return view;
    }

    private static void tap(View root, String text) throws Exception {
        // The first lookup only waits; the second gets the view itself. If the text is missing,
        // the assert message lists every text under root.
        Ui.until(() -> Ui.scrollTo(root, text) != null);
        TextView shown = Ui.scrollTo(root, text);
        assertNotNull(text + " in " + Ui.texts(root), shown);
        Ui.clickable(shown).performClick();
        Ui.idle();
    }

    private static View stream() {
        // The controller's current stream view, where the tests look for on-screen keys such as
        // Space or A.
        return PriviLioGameController.INSTANCE.getVideoView();
    }

    @Test
    public void firstPlayQueuesThenShowsTheGameWithItsFirstFrame() throws Exception {
        PriviLioActivity game = play("13800003401");
        // The extra is read with a default of true, so this passes only if the screen was started
        // with isReconnect set explicitly to false.
        assertFalse(game.getIntent().getBooleanExtra("isReconnect", true));

        // With one user queued, the screen shows position 1/1 before the game starts.
        Ui.until(() -> Ui.withText(root(game), "排队中：位置 1/1, 预计 即将开始") != null);
        assertNotNull(Ui.texts(root(game)).toString(), Ui.withText(root(game), "排队中：位置 1/1, 预计 即将开始"));
        View overlay = game.findViewById(R.id.loading_progress_overlay);
        Ui.until(() -> Constants.firstFrame && overlay.getVisibility() == View.GONE);

        assertTrue(Constants.firstFrame);
        assertEquals(View.GONE, overlay.getVisibility());
        // Once the game runs, the stream view is attached under this screen's hmcp_view.
        assertEquals(game.findViewById(R.id.hmcp_view), stream().getParent());
    }

    @Test
    public void aGameStillRunningAfterTheAppWasClosedIsRejoinedWithoutTheQueue() throws Exception {
        playing("13800003001");
        // The app's process ends while the cloud game runs on: a new process has no stream view and no session.
        java.lang.reflect.Field view = PriviLioGameController.class.getDeclaredField("videoView");
        view.setAccessible(true);
        // Setting the static videoView field to null by reflection, and clearing AtKit.isPlaying,
        // leaves the client with no stream view and no session while the backend session still
        // runs.
        view.set(null, null);
        com.media.atkit.AtKit.isPlaying = false;

        // A new detail screen built from the first one's intent opens the same game. Play must
        // then start the game as a reconnect, with both overlays already GONE.
        GameDetailActivity again = Robolectric.buildActivity(GameDetailActivity.class, detail.getIntent()).setup().get();
        Ui.until(() -> Ui.withText(root(again), "星港远征") != null);
        again.findViewById(R.id.btn_fast_play).performClick();
        PriviLioActivity game = Ui.next(PriviLioActivity.class);

        assertTrue(game.getIntent().getBooleanExtra("isReconnect", false));
        assertEquals(View.GONE, game.findViewById(R.id.loading_progress_overlay).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.loading_video_overlay).getVisibility());
        // Playing resumes after the rejoin, and the new stream view hangs under the new screen's
        // hmcp_view.
        Ui.until(() -> com.media.atkit.AtKit.isPlaying);
        assertTrue(com.media.atkit.AtKit.isPlaying);
        assertEquals(game.findViewById(R.id.hmcp_view), stream().getParent());
    }

    @Test
    public void networkStatsShowTheDelayColouredByItsSize() throws Exception {
        PriviLioActivity game = playing("13800003601");
        TextView delay = game.findViewById(R.id.tv_network_delay);

        // The text is empty or different until stats arrive, so the test waits for a number
        // followed by ms. The asserted colour is tied to the delay the test backend reports.
        Ui.until(() -> delay.getText().toString().matches("\\d+ms"));

        assertTrue(delay.getText().toString(), delay.getText().toString().matches("\\d+ms"));
        assertEquals(0xFF00D38E, delay.getCurrentTextColor());
    }

    @Test
    public void theControlSchemeSwitchesBetweenGamepadAndKeyboardLayouts() throws Exception {
        PriviLioActivity game = playing("13800003801");
        // With no earlier choice the game's official keyboard layout is put on screen.
        Ui.until(() -> Ui.withText(stream(), "Space") != null);
        View settings = settings(game);

        // Switching to gamepad replaces Space with A on the stream; switching back restores Space
        // and removes A.
        tap(settings, "手柄模式");
        Ui.until(() -> Ui.withText(stream(), "A") != null);
        assertNotNull(Ui.withText(stream(), "A"));
        assertNull(Ui.withText(stream(), "Space"));

        tap(settings, "键鼠模式");
        Ui.until(() -> Ui.withText(stream(), "Space") != null);
        assertNotNull(Ui.withText(stream(), "Space"));
        assertNull(Ui.withText(stream(), "A"));
        // The last choice is stored under last_key_kind: 0 after returning to keyboard mode. The
        // -1 default would show if nothing had been written.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("last_key_kind", -1));
    }

    @Test
    public void theTouchModeFollowsTheChosenOperation() throws Exception {
        PriviLioActivity game = playing("13800003901");
        View settings = settings(game);

        tap(settings, "触屏点击");

        // Choosing 触屏点击 must set the stream view's touch mode to TOUCH_MODE_SCREEN.
        assertEquals(TouchMode.TOUCH_MODE_SCREEN, PriviLioGameController.INSTANCE.getVideoView().getTouchMode());
    }

    @Test
    public void mouseSensitivityAndVibrationAreKept() throws Exception {
        PriviLioActivity game = playing("13800004001");
        View settings = settings(game);
        SeekBar sensitivity = settings.findViewById(R.id.mouse_sensitivity_adjust);

        // The user drags the slider to its end and lets go.
        long t = SystemClock.uptimeMillis();
        // Touches go straight to onTouchEvent at half the bar's height. The move and the up at the
        // bar's full width put the thumb at its maximum.
        float y = sensitivity.getHeight() / 2f;
        sensitivity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        sensitivity.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, sensitivity.getWidth(), y, 0));
        sensitivity.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, sensitivity.getWidth(), y, 0));
        // Vibration starts on, so one click on the switch turns it off.
        settings.findViewById(R.id.vibration_switch).performClick();
        Ui.idle();

        // At the slider's maximum the percentage label reads 6.0, while the stored sensitivity is
        // 60.
        assertEquals("6.0", ((TextView) settings.findViewById(R.id.mouse_sensitivity_percentage)).getText().toString());
        assertEquals(60, app.storage.MouseSensitivitySetting.INSTANCE.getMouseSensitivity());
        // vibration is on until the user turns it off
        assertFalse(app.storage.TouchFeedbackSetting.INSTANCE.isTouchFeedback());
    }

    @Test
    public void pictureQualityIsChosenOnTheScreenPage() throws Exception {
        PriviLioActivity game = playing("13800004201");
        View settings = settings(game);
        // Picture quality sits on the 画面设置 page, so that page is opened first. Choosing 蓝光 then
        // stores 8000 under screen_clarity, which is read with a default of 0.
        tap(settings, "画面设置");

        tap(settings, "蓝光");

        assertEquals(8000, MMKV.defaultMMKV().decodeInt("screen_clarity", 0));
    }

    @Test
    public void theKeyboardIconIsHiddenFromTheOtherPage() throws Exception {
        PriviLioActivity game = playing("13800004301");
        View icon = game.findViewById(R.id.btn_keyboard_icon);
        View settings = settings(game);
        tap(settings, "其他");
        // The starting visibility is read, not assumed. The switch must flip it: VISIBLE becomes
        // GONE, and INVISIBLE or GONE becomes VISIBLE.
        boolean shown = icon.getVisibility() == View.VISIBLE;

        settings.findViewById(R.id.switch_keyboard_icon).performClick();
        Ui.idle();

        assertEquals(shown ? View.GONE : View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void aCustomLayoutChosenFromTheLayoutListIsAppliedAndRemembered() throws Exception {
        PriviLioActivity game = playing("13800004401");
        View settings = settings(game);

        tap(settings, "自定义");
        // The intent that started the layout list is peeked, not taken, so the same intent can be
        // passed to receiveResult below.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        MoreKeysConfigActivity keys = Ui.next(MoreKeysConfigActivity.class);
        Ui.until(() -> Ui.withText(root(keys), "推荐云端配置") != null);
        View item = Ui.withText(root(keys), "推荐云端配置");
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        item.findViewById(R.id.btn_use).performClick();

        assertTrue(keys.isFinishing());
        // The list's result code and intent are handed to the game screen by hand, as Robolectric
        // does not deliver activity results on its own.
        shadowOf(game).receiveResult(started, shadowOf(keys).getResultCode(), shadowOf(keys).getResultIntent());
        Ui.idle();
        // Applying the chosen layout stores 3 under last_key_kind and puts that layout's A key on
        // the stream.
        assertEquals(3, MMKV.defaultMMKV().decodeInt("last_key_kind", -1));
        Ui.until(() -> Ui.withText(stream(), "A") != null);
        assertNotNull(Ui.withText(stream(), "A"));
    }

    @Test
    public void leavingWithTheSettlementStopsTheGameWhichIsThenReleasing() throws Exception {
        PriviLioActivity game = playing("13800004701");
        View settings = settings(game);
        settings.findViewById(R.id.btn_leave_game).performClick();
        Ui.idle();
        // Leaving opens the settlement dialog, found by its companion TAG. Its window, not the
        // activity's, holds the remaining-time text.
        OffMachineSettlementFragment settlement = (OffMachineSettlementFragment) game.getSupportFragmentManager()
                .findFragmentByTag(OffMachineSettlementFragment.Companion.getTAG());
        View summary = settlement.getDialog().getWindow().getDecorView();
        Ui.until(() -> Ui.withText(summary, "游戏剩余时长：30分钟") != null);
        assertNotNull(Ui.texts(summary).toString(), Ui.withText(summary, "游戏剩余时长：30分钟"));

        // Confirming finishes the game screen with result code 998.
        summary.findViewById(R.id.confirm).performClick();
        Ui.until(game::isFinishing);

        assertTrue(game.isFinishing());
        assertEquals(998, shadowOf(game).getResultCode());
        // Play is tapped again on the kept detail screen straight after. The session is still
        // releasing, so a toast refuses the new start.
        detail.findViewById(R.id.btn_fast_play).performClick();
        UserSteps.awaitToast("游戏正在释放中，请稍等");
        assertEquals("游戏正在释放中，请稍等", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLastChosenGamepadIsPutOnScreenWhenTheNextGameStarts() throws Exception {
        // Storing 1 before the game starts makes the gamepad, with its A key, come up instead of
        // the keyboard layout.
        MMKV.defaultMMKV().encode("last_key_kind", 1);

        playing("13800005001");

        Ui.until(() -> Ui.withText(stream(), "A") != null);
        assertNotNull(Ui.withText(stream(), "A"));
        assertNull(Ui.withText(stream(), "Space"));
    }

    @Test
    public void aNewCustomLayoutOpensTheEditorOnTheOfficialKeys() throws Exception {
        // A new layout starts from the official keys: Space is present, and both the roulette and
        // container edit panels are hidden.
        com.privilio.keyboard.sa.edit.KeyboardEditActivity editor = newLayoutEditor("13800004501");

        Ui.until(() -> Ui.withText(editor.findViewById(R.id.game_controller), "Space") != null);
        assertNotNull(Ui.withText(editor.findViewById(R.id.game_controller), "Space"));
        assertEquals(View.GONE, editor.findViewById(R.id.roulette_edit_panel).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.container_edit_panel).getVisibility());
    }

    @Test
    public void aCombineKeyOfTwoPickedKeysIsLabelledWithTheirNames() throws Exception {
        com.privilio.keyboard.sa.edit.KeyboardEditActivity editor = newLayoutEditor("13800004502");
        // The combine key is built from keys A then B picked in the picker. After saving, it is
        // labelled with both names joined by +, as A+B.
        editor.findViewById(R.id.btn_add_combine).performClick();
        tap(editor.findViewById(R.id.key_picker_panel), "A");
        tap(editor.findViewById(R.id.key_picker_panel), "B");
        tap(editor.findViewById(R.id.combine_key_panel), "保存组合键");

        assertNotNull(Ui.withText(editor.findViewById(R.id.game_controller), "A+B"));
    }

    /**
     * Opens the layout list from settings and waits for more than one row. It clicks the add
     * placeholder of a row where it is VISIBLE; if several rows show one, the last wins.
     */
    private com.privilio.keyboard.sa.edit.KeyboardEditActivity newLayoutEditor(String phone) throws Exception {
        PriviLioActivity game = playing(phone);
        tap(settings(game), "自定义");
        MoreKeysConfigActivity keys = Ui.next(MoreKeysConfigActivity.class);
        androidx.recyclerview.widget.RecyclerView keyboards = keys.findViewById(R.id.keyboard_config_list);
        Ui.until(() -> keyboards.getChildCount() > 1);

        View add = null;
        for (int i = 0; i < keyboards.getChildCount(); i++) {
            View placeholder = keyboards.getChildAt(i).findViewById(R.id.add_placeholder_layout);
            if (placeholder.getVisibility() == View.VISIBLE) add = placeholder;
        }
        add.performClick();
        return Ui.next(com.privilio.keyboard.sa.edit.KeyboardEditActivity.class);
    }

    @Test
    public void aHardwareLeftAltGoesToTheCloudAsLeftAlt() throws Exception {
        // Only app start is needed. The mapping from Android's left Alt key code to the cloud
        // input op is then read directly from HmInputDeviceManager.
        AppLauncher.startApp(false);
        assertEquals(com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLmenu,
                com.media.atkit.utils.HmInputDeviceManager.getRealInputOp(android.view.KeyEvent.KEYCODE_ALT_LEFT));
    }

    @Test
    public void aSessionTheServiceEndsForIdlingClosesTheGameWithItsReason() throws Exception {
        PriviLioActivity game = playing("13800004801");

        // The streaming service stops a session that has had no input for its timeout.
        com.media.atkit.AtKit.onSceneChange("stop", "{\"reason\":\"noOperation\"}");
        // A stop scene with reason noOperation must finish the game with result code 996 and show
        // the 长时间未操作 toast.
        Ui.until(game::isFinishing);

        assertTrue(game.isFinishing());
        assertEquals(996, shadowOf(game).getResultCode());
        assertEquals("长时间未操作", ShadowToast.getTextOfLatestToast());
    }
}
