/*
 * Base for FeedbackFragment that joins it to Hilt's fragment component. On attach it builds a
 * context wrapper bound to this fragment, then casts the lazily created component to
 * FeedbackFragmentInjector and injects the fragment once. getContext and the layout inflater hand
 * out fragment-bound contexts, and the default ViewModel factory is wrapped so Hilt view models
 * can be created. The wrapper, the injected flag and the component manager are shared state. The
 * wrapper must exist before inject runs, and later attaches must come from the same activity.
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

/**
 * Fragment base that attaches a fragment-bound context wrapper and injects the FeedbackFragment
 * once.
 */
public abstract class Hilt_FeedbackFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Guards the one-time creation in componentManager(); it is never reassigned.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile, so a manager published by one thread is seen fully built by threads that read it
   * without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_FeedbackFragment() {
  }

  private void initContextWrapper() {
    // Created on first need only. disableGetContext reflects the context available at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Asking for the component also creates the manager on the first call.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it knows and falls back to the fragment's normal
    // factory for the rest.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the first context was judged valid by FragmentGetContextFix.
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

  /**
   * Subclasses may override this to supply another manager; componentManager() calls it at most
   * once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Both onAttach overloads call this, and the flag allows only the first to inject.
      injected = true;
      ((FeedbackFragmentInjector) generatedComponent())
          .injectFeedbackFragment((FeedbackFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Retained fragments reattached to a new activity fail here, because the old wrapper points to
    // the previous activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    // Order matters: the wrapper exists before inject() runs.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fragment-scoped wrapper, so inflated views see this
    // fragment's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Context variable for use with Hilt. Needs to be initialized in onAttach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper. When true, getContext keeps returning the wrapper after detach.
   */
  private boolean disableGetContext;

  /**
   * Never reset, so a fragment that is attached again later is not injected a second time.
   */
  private boolean injected = false;
}
