/*
 * Injects AccountCancelResultActivity's members once from its Hilt activity component, when the
 * activity first gets a context. The constructor registers the listener that calls injectIfNeeded.
 * That method pulls the component from a lazily built ActivityComponentManager and hands this
 * activity to it as AccountCancelResultActivityInjector. The manager is then reused for every
 * generatedComponent call.
 */
package com.braberio.watermelon.main.ui.setting.logout;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AccountCancelResultActivity<VB extends ViewBinding> 
    extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Raised before the injection call, making every call after the first a no-op.
   */
  private boolean injected = false;
  Hilt_AccountCancelResultActivity() {
    super();
    // Registered in the constructor, so the listener is already in place when the context first
    // becomes available.
    registerOnContextAvailableListener();
  }

  // Injects the activity's members as soon as a context is available.
  private void registerOnContextAvailableListener() {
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
      // Lets Hilt supply the ViewModels it knows, with the superclass factory handling the others.
      return DefaultViewModelFactories.getActivityFactory(
              this,
              super.getDefaultViewModelProviderFactory());
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
    ) {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager(
      ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock ensures that racing first calls create just one manager.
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
      ((AccountCancelResultActivityInjector) generatedComponent()).injectAccountCancelResultActivity((AccountCancelResultActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
