package com.braberio.watermelon.login.ui;

import contextaware.OnContextAvailableListener;

import viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelFactories;
import components.ComponentHolder;
import components.ComponentLookup;

public abstract class Hilt_BindPhoneActivity<VB extends ViewBinding> extends BaseActivity<VB> implements ComponentHolder {
  /**
   * Volatile so that a thread skipping the lock in getComponentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_BindPhoneActivity() {
    super();
    // Injection is put off to the context-available callback instead of running in the
    // constructor.
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the generated component for this component holder.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns this component's {@link ActivityComponentManager}, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked: the second null check under the lock keeps two threads from each creating a
    // manager.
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
   * Injects the activity's dependencies, only once.
   */
  protected void inject() {
    // The flag is set before injecting, so repeated callbacks do nothing and a failed injection is
    // not retried. The instance must be a BindPhoneActivity or the cast throws.
    if (!injected) {
      injected = true;
      ((BindPhoneInjector) generatedComponent()).injectBindPhoneActivity((BindPhoneActivity) ComponentLookup.cast(this));
    }
  }
}
