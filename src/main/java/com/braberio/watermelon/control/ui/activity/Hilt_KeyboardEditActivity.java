package com.braberio.watermelon.control.ui.activity;

import contextaware.ContextAvailableListener;

import viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseControlActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelFactories;

import hiltinternal.ComponentLookup;
import hiltinternal.GeneratedComponentManagerHolder;

/**
 * Base for KeyboardEditActivity that sets up its component and injects it once, on the first
 * available context.
 */
public abstract class Hilt_KeyboardEditActivity<VB extends ViewBinding> extends BaseControlActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so a thread that skips the lock still sees a fully built manager, never a partly
   * built one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before any context exists, so the
   * injection point is not missed.
   */
  Hilt_KeyboardEditActivity() {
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

  /**
   * Double-checked locking: createComponentManager runs at most once per instance, even under
   * concurrent first calls.
   */
  public final ActivityComponentManager getComponentManager() {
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
   * Creates the component manager. Subclasses may override it to change how the component is created.
   *
   * @see #getComponentManager()
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // The flag is set before injecting, so a repeated or nested call never injects twice, even if
    // inject throws.
    if (!injected) {
      injected = true;
      ((KeyboardEditActivityInjector) generatedComponent()).inject((KeyboardEditActivity) ComponentLookup.cast(this));
    }
  }
}
