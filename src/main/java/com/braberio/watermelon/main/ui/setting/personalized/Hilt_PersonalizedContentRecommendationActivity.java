/*
 * Gives PersonalizedContentRecommendationActivity its Hilt dependencies by injecting its members
 * once, when it first has a context. The listener added in the constructor calls injectIfNeeded.
 * That method asks componentManager for the component, casts it to
 * PersonalizedContentRecommendationActivityInjector and passes this activity in. componentManager
 * builds a single ActivityComponentManager on first use and keeps it, so generatedComponent always
 * returns from the same manager.
 */
package com.braberio.watermelon.main.ui.setting.personalized;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PersonalizedContentRecommendationActivity<VB extends ViewBinding> 
    extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that threads reading outside componentManagerLock see the manager only once it is
   * fully built.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before injecting, so injectIfNeeded injects on its first call only, even if it is called
   * again during injection.
   */
  private boolean injected = false;
  Hilt_PersonalizedContentRecommendationActivity() {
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
      // ViewModels from the default factory are routed through DefaultViewModelFactories, which also gets
      // the superclass factory.
      return DefaultViewModelFactories.getActivityFactory(
              this,
              super.getDefaultViewModelProviderFactory());
  }

  /**
   * Protected so a subclass can supply a different manager; componentManager calls it only while
   * the field is still null.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
    ) {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager(
      ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked again while holding the lock, so two threads that both saw null do not each
          // create a manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((com.braberio.watermelon.main.ui.setting.personalized.PersonalizedContentRecommendationActivityInjector) generatedComponent()).injectPersonalizedContentRecommendationActivity((com.braberio.watermelon.main.ui.setting.personalized.PersonalizedContentRecommendationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
