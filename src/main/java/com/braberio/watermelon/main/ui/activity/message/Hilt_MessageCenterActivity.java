/*
 * Base for MessageCenterActivity that connects it to a Hilt activity component. The constructor
 * registers a listener that calls inject() once a context exists. inject() reaches the component
 * through the lazily built manager and casts it to MessageCenterActivityInjector to fill the
 * concrete activity. ViewModels from the default factory go through Hilt's activity factory, which
 * wraps the superclass factory.
 */
package com.braberio.watermelon.main.ui.activity.message;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageCenterActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager written
   * by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  Hilt_MessageCenterActivity() {
    super();
    // Registering here puts the listener in place before the activity receives its context.
    setupInjection();
  }

  // Injects the activity as soon as a context is available.
  private void setupInjection() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager once, guarded by double-checked locking.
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

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeat call, or a retry after that call
      // throws, does nothing.
      injected = true;
      ((MessageCenterActivityInjector) generatedComponent()).injectActivity((MessageCenterActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;
}
