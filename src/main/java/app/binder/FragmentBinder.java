/*
 * Declares binding a Fragment and getting a Hilt FragmentComponent; bind returns a FragmentBinder.
 */
package app.binder;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public interface FragmentBinder {

    FragmentComponent getBinding();

    FragmentBinder bind(Fragment fragment);
}
