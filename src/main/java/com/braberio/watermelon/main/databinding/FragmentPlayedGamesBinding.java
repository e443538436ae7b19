/*
 * Binds the fragment_played_games layout, a ConstraintLayout root holding one required
 * RecyclerView. The inflate overloads build the tree and hand its root to bind, which finds the
 * list by id or throws, so an instance always has both references set.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class FragmentPlayedGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPlayedGames;

  private FragmentPlayedGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewPlayedGames) {
    this.rootView = rootView;
    this.recyclerViewPlayedGames = recyclerViewPlayedGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayedGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayedGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next lines so that bind gets the layout's own root. Passing
    // true here would make inflate return parent instead.
    View root = inflater.inflate(LayoutRes.fragment_played_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayedGamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the labeled block just gives a shared exit to the error path below,
    // where id names the missing view.
    missingId: {
      id = IdRes.recycler_view_played_games;
      RecyclerView recyclerViewPlayedGames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayedGames == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is called on a view that is not a
      // ConstraintLayout.
      return new FragmentPlayedGamesBinding((ConstraintLayout) rootView,
          recyclerViewPlayedGames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
