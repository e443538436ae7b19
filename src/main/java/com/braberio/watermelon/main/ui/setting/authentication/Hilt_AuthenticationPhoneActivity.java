package com.braberio.watermelon.main.ui.setting.authentication;

import contextaware.OnContextAvailableListener;

import viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import component.ComponentHolder;
import component.ComponentLookup;

import viewmodel.ViewModelFactories;

/**
 * Base for AuthenticationPhoneActivity. It builds its component lazily and injects members once,
 * on the first context.
 */
public abstract class Hilt_AuthenticationPhoneActivity<VB extends ViewBinding> 
    extends BaseActivity<VB> implements ComponentHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  /**
   * The constructor registers the listener so injection is wired up before any context becomes
   * available.
   */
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
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.create(
              this,
              super.getDefaultViewModelProviderFactory());
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
    ) {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager(
      ) {
    // The volatile read makes a fully built manager visible without locking. The private lock
    // keeps creation to one call per instance.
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
      // The flag is set first, so a repeated context callback cannot inject twice. A failed
      // injection is not retried.
      injected = true;
      ((AuthenticationPhoneActivityInjector) generatedComponent()).injectAuthenticationPhoneActivity((AuthenticationPhoneActivity) ComponentLookup.lookup(this));
    }
  }
}
