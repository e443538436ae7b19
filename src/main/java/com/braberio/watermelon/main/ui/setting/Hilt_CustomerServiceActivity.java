package com.braberio.watermelon.main.ui.setting;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Base activity that injects itself once a context is available.
 */
public abstract class Hilt_CustomerServiceActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps a repeated context-ready callback from injecting a second time.
   */
  private boolean injected = false;

  Hilt_CustomerServiceActivity() {
    super();
    // Registered in the constructor so the listener is in place before any context is ready.
    // Injection waits for that callback and never runs here.
    registerInjector();
  }

  /**
   * Registers a listener that runs inject() when the context becomes available.
   */
  private void registerInjector() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the component manager. This can be overridden to return a different instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the component manager, creating it lazily.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so only one manager is created. The volatile field makes sure
        // other threads see it fully built.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set first, so an injection that throws is not attempted again.
      injected = true;
      ((CustomerServiceActivityComponent) generatedComponent()).inject((CustomerServiceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
