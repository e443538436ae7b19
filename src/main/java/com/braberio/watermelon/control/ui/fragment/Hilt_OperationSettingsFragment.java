/*
 * Base class for OperationSettingsFragment that ties it to a dependency-injection component. It
 * wraps the fragment's context and layout inflater so that lookups reach the fragment's component,
 * builds the component manager lazily, and injects the fragment once on attach. onAttach has to
 * run before getContext or injection can work, because attaching sets up the wrapper. The default
 * ViewModel factory is replaced by one drawn from the component.
 */
package com.braberio.watermelon.control.ui.fragment;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.ViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OperationSettingsFragment<VB extends ViewBinding> extends ViewBindingDialogFragment<VB> implements GeneratedComponentManagerHolder {

  /**
   * Null until the first attach or the first getContext call with a non-null context. After that
   * it is reused for the life of the instance.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once, together with the wrapper. When true, getContext keeps returning that wrapper after
   * the fragment's own context becomes null.
   */
  private boolean disableGetContext;

  /**
   * volatile lets the unlocked null check in componentManager see a manager that another thread
   * has fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** Wraps the attached base context once, so lookups go through the fragment's component. */
  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag. Later attaches leave both
    // unchanged.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Builds the manager on first use, so the first call here is what creates it.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base factory in, so the returned factory is built from both that factory and this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Detached means null here, unless the flag was set when the wrapper was made.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Hook that componentManager calls at most once. The default ties the manager to this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: two threads calling at once build only one manager, and once it is
   * built no lock is taken.
   */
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

  protected void injectFragment() {
    // Both onAttach overloads call this. The flag limits injection to a single pass per instance.
    if (!injected) {
      // The flag is set before injecting, so a nested attach during injection does not inject a
      // second time. The cast that follows requires this instance to be an
      // OperationSettingsFragment.
      injected = true;
      ((OperationSettingsFragmentInjector) generatedComponent()).inject((OperationSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflated views get a context wrapped around this fragment instead of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    // super runs first, so the fragment is attached before the kept wrapper is checked against the
    // activity.
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A kept wrapper must belong to this same activity. Reattaching elsewhere would leave it tied
    // to the old one, so the check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }
}
