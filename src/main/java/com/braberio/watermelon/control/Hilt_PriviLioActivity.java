package com.braberio.watermelon.control;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseControlActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract base that injects its dependencies once the activity's context becomes available, not
 * in the constructor, and routes ViewModel creation through DefaultViewModelFactories.
 */
public abstract class Hilt_PriviLioActivity<VB extends ViewBinding> extends BaseControlActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager never sees a manager that is only
   * partly constructed.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Plain flag that stops a second injection if the listener fires again or a subclass calls
   * injectIfNecessary directly.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_PriviLioActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context ctx) {
        injectIfNecessary();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory into DefaultViewModelFactories rather than replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before the injection call, so if injectActivity throws, later calls do not retry.
      injected = true;
      ((PriviLioActivityInjector) generatedComponent()).injectActivity(((PriviLioActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Runs at most once per instance, under componentLock in componentManager; an override
   * changes the manager for every later call.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
