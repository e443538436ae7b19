package com.braberio.watermelon.control.ui.activity;

import contextaware.ContextAvailableListener;

import viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelFactories;

import hiltinternal.ComponentLookup;
import hiltinternal.GeneratedComponentManagerHolder;

/**
 * Base for MoreKeysConfigActivity that sets up its component and injects it once.
 */
public abstract class Hilt_MoreKeysConfigActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before any context exists, so the
   * injection point is not missed.
   */
  Hilt_MoreKeysConfigActivity() {
    super();
    registerInjector();
  }

  /** Injects this activity as soon as a context is available. */
  private void registerInjector() {
    addContextAvailableListener(new ContextAvailableListener() {
        
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager( this);
  }

  protected void injectActivity() {
    // The flag is set before injecting, so a repeated or nested call never injects twice, even if
    // inject throws.
    if (!injected) {
      injected = true;
      ((MoreKeysConfigActivityInjector) generatedComponent()).inject((MoreKeysConfigActivity) ComponentLookup.cast(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: createComponentManager runs at most once per instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
