// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served by the Maven mirror).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: the views of one layout, reachable from its root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
