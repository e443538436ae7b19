/*
 * Injects a MoreKeysConfigActivity once a context becomes available, building on
 * BaseBindingActivity. The listener added in the constructor calls injectActivity. injectActivity
 * asks componentManager for the component; the manager is created at most once, under
 * componentManagerLock. The component is then cast to MoreKeysConfigActivityInjector and given the
 * subclass instance.
 */
package com.braberio.watermelon.control.ui.activity;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MoreKeysConfigActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the unlocked null check in componentManager sees a manager only after it is fully
   * built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MoreKeysConfigActivity() {
    super();
    registerInjector();
  }

  /** Injects this activity as soon as a context is available. */
  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * A subclass override changes what componentManager stores, because the manager is only ever
   * built by calling this method.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager( this);
  }

  protected void injectActivity() {
    if (!injected) {
      // If the context listener fires again, it finds the flag set and injects nothing.
      injected = true;
      ((MoreKeysConfigActivityInjector) generatedComponent()).inject((MoreKeysConfigActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * A second null check runs under the lock, so a thread that waited on the lock reuses the
   * manager another thread just made.
   */
  public final ActivityComponentManager componentManager() {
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
