/*
 * Exercises the search screen opened from Home's search bar against the test backend, without
 * signing in. The first test types a keyword, waits for the result list and opens a result. It
 * then reopens search to check that the history row shows the game and that clearing it hides the
 * row and empties the stored value. The second test checks the toasts for an empty search and an
 * unknown one.
 */
package com.braberio.watermelon.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.braberio.watermelon.detail.GameDetailActivity;
import com.braberio.watermelon.main.R;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.SignIn;
import com.braberio.watermelon.tools.Ui;
import com.tencent.mmkv.MMKV;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** Searching games from the Home search bar, with the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void freshInstall() {
        SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    /**
     * Clicks the search bar on the given main screen and returns the SearchActivity it launches,
     * obtained through Ui.next.
     */
    private static SearchActivity openSearch(Activity main) throws Exception {
        main.findViewById(R.id.layout_search).performClick();
        return Ui.next(SearchActivity.class);
    }

    @Test
    public void typedKeywordFindsTheGameAndOpeningItKeepsTheKeywordInTheHistory() throws Exception {
        Activity main = AppLauncher.startApp(false);
        SearchActivity search = openSearch(main);

        ((EditText) search.findViewById(R.id.edit_search)).setText("赛车");
        // Results come back from the server after typing alone, with no submit action, so the test
        // polls until the result row appears.
        Ui.until(() -> Ui.withText(search.findViewById(R.id.recycler_view_search), "像素赛车") != null);
        Ui.clickable(Ui.withText(search.findViewById(R.id.recycler_view_search), "像素赛车")).performClick();

        GameDetailActivity detail = Ui.next(GameDetailActivity.class);
        assertEquals("1002", detail.getIntent().getStringExtra("game_id"));
        // A new SearchActivity is opened from the same main screen to check the history the
        // previous search left behind.
        SearchActivity again = openSearch(main);
        View history = again.findViewById(R.id.layout_search_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertNotNull(Ui.withText(again.findViewById(R.id.flexbox_history), "像素赛车"));
        again.findViewById(R.id.tv_clear_history).performClick();
        Ui.idle();
        assertEquals("已清空搜索历史", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, history.getVisibility());
        // Clearing must also empty the stored search_history value, not only hide the view.
        assertEquals("", MMKV.defaultMMKV().decodeString("search_history", ""));
    }

    @Test
    public void emptyOrUnknownSearchesOnlyTellTheUser() throws Exception {
        Activity main = AppLauncher.startApp(false);
        SearchActivity search = openSearch(main);
        EditText edit = search.findViewById(R.id.edit_search);

        // Firing the search action on an empty field should produce only a toast; Ui.idle lets
        // that toast be posted first.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        edit.setText("不存在的游戏");
        Ui.until(() -> "暂无此游戏".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("暂无此游戏", ShadowToast.getTextOfLatestToast());
        // No started activity is recorded after the failed searches, so neither the empty nor the
        // unknown search opened a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
