package app.binder;

import androidx.fragment.app.Fragment;

import app.binding.FragmentBinding;

public interface FragmentBinder {

    FragmentBinding getBinding();

    /**
     * Returns a FragmentBinder, so bind can be chained with getBinding.
     */
    FragmentBinder bind(Fragment fragment);
}
