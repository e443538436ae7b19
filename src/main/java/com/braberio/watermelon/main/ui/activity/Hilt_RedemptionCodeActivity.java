/*
 * Adds dependency injection to RedemptionCodeActivity on top of BaseActivity. A listener
 * registered in the constructor runs when a context becomes available. It casts the lazily built
 * activity component to RedemptionCodeActivityInjector and injects this instance, at most once.
 * The default ViewModel factory also goes through that component.
 */
package com.braberio.watermelon.main.ui.activity;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Injects RedemptionCodeActivity through the component returned by generatedComponent.
 */
public abstract class Hilt_RedemptionCodeActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager assigned inside the lock is visible, fully built, to threads
   * reading it without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once true, injectIfNeeded does nothing, so members are injected a single time per instance.
   */
  private boolean injected = false;

  Hilt_RedemptionCodeActivity() {
    super();
    // The constructor only registers the listener, because no context exists yet to build the
    // component from.
    inject();
  }

  private void inject() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that ViewModels managed by Hilt are created from the
    // activity component.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking after the manager exists; the second stops two racing
    // threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((RedemptionCodeActivityInjector) generatedComponent()).injectRedemptionCodeActivity((RedemptionCodeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
