// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding, not served by the Maven mirror).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookup used by generated bindings. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with the given id below rootView's direct children (rootView itself is not matched), or null. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
