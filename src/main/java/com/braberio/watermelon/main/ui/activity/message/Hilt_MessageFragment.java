/*
 * Base for the message fragment that ties it to a Hilt fragment component and injects the instance
 * as a SystemMessageFragment through MessageFragmentInjector. Both onAttach overloads build a
 * context wrapper around the host context, then call inject(), which runs once per instance.
 * getContext() and onGetLayoutInflater() hand out Hilt wrappers instead of the raw host context.
 * The default ViewModel factory is wrapped by Hilt's fragment factory, and the component manager
 * is created on first use.
 */
package com.braberio.watermelon.main.ui.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MessageFragment extends Fragment implements GeneratedComponentManagerHolder {

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Nothing is injected here; that waits for onAttach, when a host context exists.
   */
  Hilt_MessageFragment() {
  }

  /**
   * Only the first call builds the wrapper, so later calls keep the first context and its
   * FragmentGetContextFix result.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before attach the host context is null. Unless the first context passed FragmentGetContextFix, null
    // is returned instead of building a wrapper around null.
    if (super.getContext() == null && !disableGetContext) {
      // Example: if the first attached context had the fix disabled, disableGetContext is true,
      // and after detach the old wrapper is still returned while super.getContext() is null.
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  // Lazily creates the component manager once, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageFragmentInjector) generatedComponent())
          .injectFragment((SystemMessageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An existing wrapper must belong to this same activity, otherwise checkState fails, so
    // reattaching to a different activity is rejected.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this one does not compare the new context with an existing
    // wrapper.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a Hilt context bound to the fragment instead of only
    // the host's inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Context variable for use with Hilt. Needs to be initialized in onAttach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Starts false, which makes getContext() return null until a wrapper is built.
   */
  private boolean disableGetContext;

  private boolean injected = false;
}
