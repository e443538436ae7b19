/*
 * Helpers the screen tests use to wait, to find shown text and to follow screen changes while
 * Robolectric's main looper is paused. until advances the looper clock in small steps with short
 * real sleeps, so background threads can deliver their results. The finders walk the view tree and
 * skip invisible subtrees. next waits for the app to request an activity, checks its class and
 * builds it. scrollTo and clickable together let a test reach and tap a list row that starts off
 * screen.
 */
package com.braberio.watermelon.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a user sees and does in the tests: waits on the main looper, shown texts, the next screen. */
public final class Ui {
    private Ui() {
    }

    /** Idles the main looper (and lets background IO run) until the condition holds, for at most ten seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Each of the 200 rounds moves the looper 50 ms and sleeps 20 ms of real time, so the
        // looper clock reaches ten seconds; the condition is checked before each round.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Running out of rounds does not throw, so callers must assert afterwards; the final idle
        // runs what is already due either way.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the lists under root, as a user would, until a view shows exactly this text; returns it or null. */
    public static TextView scrollTo(View root, String text) {
        TextView shown = withText(root, text);
        if (shown != null) return shown;
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                list.scrollToPosition(i);
                // The list is measured and laid out at its current size after each scroll, so the
                // rows at position i exist before the search.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                idle();
                // Only this list's subtree is searched here, and the first match is returned.
                shown = withText(list, text);
                if (shown != null) return shown;
            }
        }
        return null;
    }

    private static void lists(View v, List<androidx.recyclerview.widget.RecyclerView> out) {
        // An invisible or gone view hides its whole subtree, so lists inside it are skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof androidx.recyclerview.widget.RecyclerView) out.add((androidx.recyclerview.widget.RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts of the visible text views under v. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out, null);
        return out;
    }

    /** The first visible view under v showing exactly this text, or null. */
    public static TextView withText(View v, String text) {
        List<TextView> found = new ArrayList<>();
        collect(v, new ArrayList<>(), found);
        // Matching is exact on the text's string form, and the first view in depth-first order
        // wins.
        for (TextView t : found) if (t.getText().toString().equals(text)) return t;
        return null;
    }

    private static void collect(View v, List<String> out, List<TextView> views) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
            if (views != null) views.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, views);
        }
    }

    /** The clickable view that holds v (v itself or a parent), as a tap on v reaches it. */
    public static View clickable(View v) {
        // Climbs from v through its parents until one is clickable, and returns null when none is.
        View c = v;
        while (c != null && !c.isClickable()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
        return c;
    }

    /** Opens the screen the app started last (waiting for it), or fails. */
    public static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it took from the queue, because
        // getNextStartedActivity removes the intent it returns.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // A screen of another class fails the test, naming the intent that was started instead, or
        // null when none came within the wait.
        if (next[0] == null || !next[0].getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getName() + " but started " + next[0]);
        }
        T activity = Robolectric.buildActivity(cls, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
