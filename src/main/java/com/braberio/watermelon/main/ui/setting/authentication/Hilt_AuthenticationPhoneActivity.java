/*
 * Injects AuthenticationPhoneActivity's members once from its Hilt activity component, triggered
 * when the activity first receives a context. The listener from the constructor calls
 * injectIfNeeded. That method gets the component via the lazily created ActivityComponentManager
 * and passes this activity to it as AuthenticationPhoneActivityInjector. The manager is kept for
 * the activity's lifetime and also answers generatedComponent.
 */
package com.braberio.watermelon.main.ui.setting.authentication;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AuthenticationPhoneActivity<VB extends ViewBinding> 
    extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Turned on before the injection call, so only the first call to injectIfNeeded injects
   * anything.
   */
  private boolean injected = false;
  Hilt_AuthenticationPhoneActivity() {
    super();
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
      // Wraps the superclass factory: Hilt supplies the ViewModels it knows and forwards all
      // others to that factory.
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
        // Double-checked under the lock, so concurrent first calls still produce a single manager.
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
      ((AuthenticationPhoneActivityInjector) generatedComponent()).injectAuthenticationPhoneActivity((AuthenticationPhoneActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
