package com.braberio.watermelon.main.ui.setting;

import OoooOo0.o000000O_2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import component.ComponentHolder;
import component.ComponentLookup;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factories.ViewModelFactories;

import listener.ContextReadyListener;

/**
 * Base activity that injects itself once a context is available.
 */
public abstract class Hilt_CustomerServiceActivity<VB extends o000000O_2> extends BaseActivity<VB> implements ComponentHolder {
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
    addContextReadyListener(
        new ContextReadyListener() {
          @Override
          public void onContextReady(Context context) {
            inject();
          }
        });
  }

  /**
   * Generated component, for internal use only.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
  public final ActivityComponentManager getComponentManager() {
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
      ((CustomerServiceActivityComponent) generatedComponent()).inject((CustomerServiceActivity) ComponentLookup.find(this));
    }
  }
}
