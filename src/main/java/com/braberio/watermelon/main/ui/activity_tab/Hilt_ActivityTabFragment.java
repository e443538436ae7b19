/*
 * Base for ActivityTabFragment, built on ViewBindingFragment, that ties it to a Hilt fragment
 * component. Both onAttach overloads build a context wrapper, then call inject(), which casts the
 * lazily built component to ActivityTabInjector and injects the concrete fragment once.
 * getContext() and onGetLayoutInflater() return Hilt wrappers instead of the raw host context. The
 * default ViewModel factory goes through Hilt's fragment factory around the superclass factory.
 */
package com.braberio.watermelon.main.ui.activity_tab;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.ViewBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ActivityTabFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManagerHolder {

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the unlocked null check in componentManager() sees a manager fully built inside
   * the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private void initContextWrapper() {
    // Only the first call builds the wrapper and records whether that context passed
    // FragmentGetContextFix.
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
    // Example: before any attach the flag is false, so null is returned rather than a wrapper
    // around a null context; with the flag true the stored wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContext) {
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
      // The flag is set before injecting, so a second attach or a throwing injectActivityTab does
      // not inject again.
      injected = true;
      ((ActivityTabInjector) generatedComponent()).injectActivityTab((ActivityTabFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper that already exists must come from this same activity, otherwise checkState fails
    // and the retained fragment is rejected.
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
    initContextWrapper();
    // This overload skips the same-activity check done by the Activity overload.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive a Hilt context bound to the fragment rather than the
    // plain host inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Context variable for use with Hilt. Needs to be initialized in onAttach.
   */
  private ContextWrapper contextWrapper;

  /**
   * False until initContextWrapper runs, which keeps getContext() returning null before attach.
   */
  private boolean disableGetContext;

  private boolean injected = false;
}
