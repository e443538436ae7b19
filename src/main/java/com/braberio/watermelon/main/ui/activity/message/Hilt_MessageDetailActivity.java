/*
 * Base for MessageDetailActivity that connects it to a Hilt activity component. The constructor
 * adds a context-available listener that runs inject(). inject() gets the component from the
 * lazily created manager, casts it to MessageDetailActivityInjector and injects the concrete
 * activity. The default ViewModel factory is replaced by Hilt's activity factory built around the
 * superclass one.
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

public abstract class Hilt_MessageDetailActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so a manager published inside the lock is seen complete by the unlocked check in
   * componentManager().
   */
  private volatile ActivityComponentManager componentManager;

  Hilt_MessageDetailActivity() {
    super();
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
    // Protected and not final, so a subclass can supply another manager; componentManager() calls
    // this at most once per instance.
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
      // Setting the flag first keeps injection to one attempt, even if injectDetailActivity
      // throws.
      injected = true;
      ((MessageDetailActivityInjector) generatedComponent()).injectDetailActivity((MessageDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;
}
