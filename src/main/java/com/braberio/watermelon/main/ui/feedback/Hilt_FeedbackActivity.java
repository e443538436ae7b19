/*
 * Base activity that Hilt fills in with dependencies. The constructor registers a
 * context-available listener, and when it fires, inject asks the activity component to inject this
 * instance as a FeedbackActivity. The component is reached through an ActivityComponentManager
 * that is created lazily. View models come from Hilt's activity factory, which falls back to the
 * superclass factory.
 */
package com.braberio.watermelon.main.ui.feedback;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FeedbackActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Set before the injector call, so a repeated callback cannot inject twice; if injection
    * throws, the flag stays true and later calls skip it.
    */
   private boolean injected = false;

   Hilt_FeedbackActivity() {
      // Done in the constructor so the listener is in place before the activity's context becomes
      // available.
      this.setupInjection();
   }

   private void setupInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_FeedbackActivity.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory creates view models it knows through the component and passes all others to
      // the superclass factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Called only from componentManager and at most once per instance; a subclass may override it
    * to supply a different manager.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   // Lazily creates the component manager using double-checked locking.
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * The component must implement FeedbackInjector and this object must be a FeedbackActivity,
    * otherwise the casts fail with ClassCastException.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((FeedbackInjector)this.generatedComponent()).injectFeedbackActivity((FeedbackActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
