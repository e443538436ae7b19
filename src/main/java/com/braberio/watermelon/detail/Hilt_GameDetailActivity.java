/*
 * Base activity that injects a GameDetailActivity through a lazily created
 * ActivityComponentManager. The constructor registers a context-available listener, so injection
 * runs once the activity's context is ready, and injectOnce uses a flag so it happens only once.
 * Both generatedComponent and injection go through getComponentManager, which creates the manager
 * on first use.
 */
package com.braberio.watermelon.detail;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameDetailActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
  /**
   * volatile so the double-checked creation in getComponentManager publishes the finished manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a repeat or re-entrant injectOnce call does nothing.
   */
  private boolean injected = false;

  Hilt_GameDetailActivity() {
    super();
    _init_initHiltInternal();
  }

  private void _init_initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass default, so ViewModels from the default provider can
    // receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Gets the ComponentManager which holds a reference to the generated component.
   */
  public final ActivityComponentManager getComponentManager() {
    // The first check skips the lock once the manager exists; the second, under the lock, makes
    // sure createComponentManager runs at most once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((GameDetailInjector) generatedComponent()).injectGameDetail((GameDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
