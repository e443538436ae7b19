/*
 * Supplies AccountCancelActivity with its Hilt dependencies by injecting its members a single
 * time, once a context is available. A listener registered in the constructor calls
 * injectIfNeeded. That method obtains the component through componentManager, casts it to
 * AccountCancelActivityInjector and passes this activity. The ActivityComponentManager is created
 * on first request and reused by generatedComponent afterwards.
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

public abstract class Hilt_AccountCancelActivity<VB extends ViewBinding> 
    extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unlocked read in componentManager sees a manager only after it is
   * completely constructed.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before injecting, so repeat or re-entrant calls to injectIfNeeded leave the members as
   * they are.
   */
  private boolean injected = false;
  Hilt_AccountCancelActivity() {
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
      // Hilt serves the ViewModels it has bindings for; any other ViewModel is created by the
      // superclass factory.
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
        // Re-tested inside the lock so that only the first thread to enter creates the manager.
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
      ((com.braberio.watermelon.main.ui.setting.logout.AccountCancelActivityInjector) generatedComponent()).injectAccountCancelActivity((com.braberio.watermelon.main.ui.setting.logout.AccountCancelActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
