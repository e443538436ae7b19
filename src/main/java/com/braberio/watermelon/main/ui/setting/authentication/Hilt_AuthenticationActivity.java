/*
 * Injects AuthenticationActivity's members from its Hilt activity component once, as soon as the
 * activity has a context. The constructor's listener triggers injectIfNeeded. That method fetches
 * the component through componentManager, which builds one ActivityComponentManager on first use.
 * It then hands this activity to the component cast as AuthenticationActivityInjector. Later calls
 * to generatedComponent reuse the same manager.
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

public abstract class Hilt_AuthenticationActivity<VB extends ViewBinding> 
    extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that a manager written inside the lock is visible, fully built, to threads that
   * read it without the lock.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Flipped before injecting, so a repeated or nested call to injectIfNeeded does nothing.
   */
  private boolean injected = false;
  Hilt_AuthenticationActivity() {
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
      // Every ViewModel taken from the default factory goes through DefaultViewModelFactories, which
      // receives the superclass factory as well.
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
    // Once the manager exists, this first test lets every later call skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null test inside the lock keeps two racing threads from each creating a
        // manager.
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
      ((com.braberio.watermelon.main.ui.setting.authentication.AuthenticationActivityInjector) generatedComponent()).injectAuthenticationActivity((com.braberio.watermelon.main.ui.setting.authentication.AuthenticationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
