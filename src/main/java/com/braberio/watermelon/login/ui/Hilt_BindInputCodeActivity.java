/*
 * Wires Hilt injection into an abstract activity base: the constructor registers a listener that
 * runs inject once a context is available, and inject casts the lazily built component to
 * BindInputCodeInjector and passes this activity to it. The default view model factory is also
 * routed through Hilt.
 */
package com.braberio.watermelon.login.ui;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
public abstract class Hilt_BindInputCodeActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread skipping the lock in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_BindInputCodeActivity() {
    super();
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
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory goes to Hilt's DefaultViewModelFactories, and the factory returned
    // there becomes this activity's default for view model lookups.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once the manager exists; the inner one means two threads that
    // both saw null build only one manager, since the second finds it set.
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
    if (!injected) {
      // Set before the injector runs, so a repeat context callback does nothing, and an injector
      // that throws is not retried.
      injected = true;
      ((BindInputCodeInjector) generatedComponent()).injectBindInputCodeActivity((BindInputCodeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
