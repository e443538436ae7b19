/*
 * Gives AboutUsActivity its Hilt dependencies by injecting its members once, when the activity
 * first gets a context. The constructor registers a listener that calls injectIfNeeded. That
 * method takes the component from a lazily built ActivityComponentManager, casts it to
 * AboutUsActivityInjector and passes this activity in. The same manager then serves
 * generatedComponent for the rest of the activity's life.
 */
package com.braberio.watermelon.main.ui.setting.about;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AboutUsActivity<VB extends ViewBinding> 
    extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that a manager assigned under componentManagerLock is seen fully built by threads
   * that read it outside the lock.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injection call, so any later or re-entrant call to injectIfNeeded returns at
   * once.
   */
  private boolean injected = false;
  Hilt_AboutUsActivity() {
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
      // ViewModels that Hilt knows come from the component; the rest fall back to the superclass
      // factory.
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
        // Checked again inside the lock, so two threads that both saw null build only one manager.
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
      ((com.braberio.watermelon.main.ui.setting.about.AboutUsActivityInjector) generatedComponent()).injectAboutUsActivity((com.braberio.watermelon.main.ui.setting.about.AboutUsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
