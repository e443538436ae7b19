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
public abstract class Hilt_DeleteUserActivity<VB extends o000000O_2> extends BaseActivity<VB> implements ComponentHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps a repeated context-ready callback from injecting again.
   */
  private boolean injected = false;

  Hilt_DeleteUserActivity() {
    super();
    // Registered during construction so the listener exists before the context is ready. Injection
    // itself waits for that callback.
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
        // Checked a second time inside the lock so concurrent callers get one manager. The
        // volatile field makes sure they see the finished instance.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so an injection that throws is not retried.
      injected = true;
      ((DeleteUserActivityComponent) generatedComponent()).inject((DeleteUserActivity) ComponentLookup.find(this));
    }
  }
}
