/*
 * Drives the key-layout picker end to end under Robolectric. openSharedLayout starts the app,
 * routes to the picker by its ARouter path, waits for the server's category list and scrolls to
 * one shared layout. It then taps that layout and returns the edit screen that opens. Both tests
 * start from that edit screen: one checks what was loaded, the other saves it and looks for the
 * file on disk. Stored sign-in state is cleared before each test and the backend stopped after, so
 * no session or server carries over.
 */
package com.braberio.watermelon.control.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PathUtils;
import com.braberio.watermelon.control.R;
import com.braberio.watermelon.tools.AppLauncher;
import com.braberio.watermelon.tools.Ui;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** The shared key-layout library, reached by its route. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSelectActivityTest {
    @Before
    public void freshApp() {
        com.braberio.watermelon.tools.SignIn.clearStoredState();
    }

    @After
    public void stopServers() {
        BackendServer.stop();
    }

    /**
     * Shared setup for both tests; it returns the KeyboardEditActivity that Ui.next finds after
     * the tap, so callers must not start another screen first.
     */
    private static KeyboardEditActivity openSharedLayout() throws Exception {
        AppLauncher.startApp(false);
        ARouter.getInstance().build("/control/keyboard_select").navigation();
        KeyboardSelectActivity select = Ui.next(KeyboardSelectActivity.class);
        View root = select.getWindow().getDecorView();
        // The list arrives from the backend, so the wait must finish before the category chips are
        // checked.
        Ui.until(() -> Ui.withText(root, "通用动作键位") != null);
        assertNotNull(Ui.texts(root).toString(), Ui.withText(root, "动作"));
        assertNotNull(Ui.withText(root, "竞速"));
        // Scrolls first because the right-hand RecyclerView only holds views for rows near the
        // visible area, so a row further down has no view to tap until it is brought into range.
        View row = Ui.scrollTo(root, "通用动作键位");
        androidx.recyclerview.widget.RecyclerView right = select.findViewById(R.id.recycler_view_right);
        // If the row is missing, the message reports the adapter's item count, the list's measured
        // size and every text on screen.
        assertNotNull("items " + right.getAdapter().getItemCount() + " size " + right.getWidth() + "x" + right.getHeight() + " " + Ui.texts(root), row);
        assertNotNull(row.getClass() + " " + row.getParent(), Ui.clickable(row));
        // The tap goes to the view Ui.clickable returns for the row, which the line above has
        // checked is non-null.
        Ui.clickable(row).performClick();
        return Ui.next(KeyboardEditActivity.class);
    }

    @Test
    public void aCategoryListsItsLayoutsAndATapOpensOne() throws Exception {
        KeyboardEditActivity edit = openSharedLayout();

        assertEquals("通用动作键位", edit.keyboardName);
        assertTrue(edit.keyboard, edit.keyboard.contains("kb-rock-letter"));
        assertNotNull(Ui.withText(edit.getWindow().getDecorView(), "保存"));
    }

    @Test
    public void saveKeepsTheLayoutUnderItsNameInTheAppsFiles() throws Exception {
        KeyboardEditActivity edit = openSharedLayout();
        View root = edit.getWindow().getDecorView();

        Ui.clickable(Ui.withText(root, "保存")).performClick();
        // The name prompt appears asynchronously after 保存, so the test waits for its field before
        // reading it; it is prefilled with the layout's name.
        Ui.until(() -> edit.findViewById(R.id.edit_keyboard_name) != null);
        android.widget.EditText name = edit.findViewById(R.id.edit_keyboard_name);
        assertEquals("通用动作键位", name.getText().toString());
        edit.findViewById(R.id.tv_define).performClick();
        Ui.idle();

        // Saving writes a file named after the layout under customKeyboard in the app's internal
        // files directory; the prompt is gone once confirmed.
        assertTrue(new java.io.File(com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath() + "/customKeyboard/通用动作键位").isFile());
        assertNull(edit.findViewById(R.id.edit_keyboard_name));
    }
}
