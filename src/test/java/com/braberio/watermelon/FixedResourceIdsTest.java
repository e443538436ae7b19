/*
 * Loads each listed holder class by name, together with its nested classes, and compares every
 * static int or int[] field against the generated R tables and the packaged resources. Each
 * checked field adds one to a count. The final assertion requires more than 1700 checks, so the
 * test also fails if far fewer matching fields are found. Runs under a bare Application, so no app
 * start-up code runs before the resources are read.
 */
package com.braberio.watermelon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every resource id that the code holds as a number names the same resource in the packaged resource table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FixedResourceIdsTest {
    /**
     * These fully qualified names are resolved with Class.forName, so a missing class throws
     * ClassNotFoundException and fails the test.
     */
    private static final String[] HOLDERS = {
        "app.config.LayoutRes", "app.config.ViewIds", "app.loadmore.LoadMoreLayoutIds", "app.popup.resources.LayoutIds",
        "app.popup.resources.ViewIds", "app.res.ColorRes", "app.res.DrawableRes", "app.res.IdRes", "app.res.ImageRes",
        "app.res.LayoutRes", "app.res.StringRes", "app.res.StyleRes", "app.resource.StyleableAttrs", "app.resource.ViewIds",
        "app.resource2.DrawableRes", "app.resource2.IdRes", "app.resource2.LayoutRes", "app.sdk.res.AlipayRes",
        "com.braberio.watermelon.LayoutIds", "com.braberio.watermelon.StringIds", "com.braberio.watermelon.ViewIds",
        "com.braberio.watermelon.control.DrawableIds", "com.braberio.watermelon.control.LayoutIds",
        "com.braberio.watermelon.control.ViewIds", "com.braberio.watermelon.detail.DrawableRes",
        "com.braberio.watermelon.detail.IdRes", "com.braberio.watermelon.detail.LayoutRes",
        "com.braberio.watermelon.detail.ReadMoreStringRes", "com.braberio.watermelon.detail.ReadMoreStyleable",
        "com.braberio.watermelon.detail.StringRes", "com.braberio.watermelon.main.AnimRes",
        "com.braberio.watermelon.main.DrawableRes", "com.braberio.watermelon.main.IdRes",
        "com.braberio.watermelon.main.LayoutRes", "com.braberio.watermelon.main.MipmapRes", "com.media.atkit.R",
    };

    @Test
    public void heldIdsNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (String name : HOLDERS) {
            Class<?> holder = Class.forName(name);
            // Only direct nested classes are scanned, not classes nested deeper.
            for (Class<?> c : holder.getDeclaredClasses()) checked += check(res, c);
            checked += check(res, holder);
        }
        assertTrue(checked > 1700);
    }

    private static int check(Resources res, Class<?> c) throws Exception {
        int n = 0;
        for (Field f : c.getDeclaredFields()) {
            // Instance fields are skipped and not counted.
            if (!Modifier.isStatic(f.getModifiers())) continue;
            // Arrays must equal, element by element, the R.styleable array of the same field name.
            // A name absent there throws NoSuchFieldException.
            if (f.getType() == int[].class) {
                Field generated = R.styleable.class.getField(f.getName());
                assertArrayEquals(c.getName() + "." + f.getName(), (int[]) generated.get(null), (int[]) f.get(null));
            } else if (f.getType() == int.class && f.getInt(null) >>> 24 == 0x7f) {
                assertEquals(c.getName() + "." + f.getName(), f.getName(), res.getResourceEntryName(f.getInt(null)));
            } else if (f.getType() == int.class && hasStyleable(f.getName())) {
                assertEquals(c.getName() + "." + f.getName(), R.styleable.class.getField(f.getName()).getInt(null), f.getInt(null));
            } else {
                continue;
            }
            n++;
        }
        return n;
    }

    private static boolean hasStyleable(String name) {
        try {
            R.styleable.class.getField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
