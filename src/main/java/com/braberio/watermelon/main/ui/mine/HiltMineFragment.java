/*
 * Gives a fragment a Hilt-aware context and injects it once when it is attached. Each onAttach
 * overload builds the wrapped context with ensureContext and then calls inject(). inject() gets
 * the generated component from the lazily built component manager and casts it to
 * MineFragmentComponent to inject the MineFragment subclass. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups and inflated views reach this fragment's component. The
 * injected flag limits injection to one run, and the Activity overload rejects being attached
 * again to a different activity.
 */
package com.braberio.watermelon.main.ui.mine;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.ViewBindingFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that wraps its context for component lookup and injects itself when attached.
 */
public abstract class HiltMineFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first ensureContext call and never reset after that, so it stays bound to the
   * first host context.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked lock in componentManager() hands a fully built manager to other
   * threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Read once, together with componentContext, from the host context's flag.
   */
  private boolean disableGetContext;

  /**
   * Makes inject() run at most once, even if both onAttach overloads fire.
   */
  private boolean injected = false;

  /**
   * Creates the component context wrapper once, on first use.
   */
  private void ensureContext() {
    if (componentContext == null) {
      // Uses super.getContext() here because the overridden getContext() calls this method and
      // would recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Generated component, for internal use only.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Without a base context this returns null, unless disableGetContext is set.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  /**
   * Returns the component manager, creating it lazily.
   */
  public final FragmentComponentManager componentManager() {
    // The unlocked read serves the common case, and the recheck under componentLock makes
    // createComponentManager run only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This can be overridden to return a different instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call during injection returns at once.
      injected = true;
      ((MineFragmentComponent) generatedComponent()).inject((MineFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapped context, so views inflated here can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because componentContext is null; a later attach fails unless it
    // comes from the same activity.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after super.onAttach, so super.getContext() returns the host rather than null.
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }
}
