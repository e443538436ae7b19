/*
 * Declares binding a ComponentOwner and a SavedStateHandle, each step returning a LifecycleBinder
 * so calls can chain, and getting a Hilt ViewModelComponent.
 */
package app.binder;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import app.owner.ComponentOwner;

public interface LifecycleBinder {

    ViewModelComponent getBinding();

    LifecycleBinder bindOwner(ComponentOwner owner);

    LifecycleBinder bindLifecycle(SavedStateHandle registry);
}
