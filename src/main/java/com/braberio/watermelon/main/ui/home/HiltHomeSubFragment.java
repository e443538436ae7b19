/*
 * Base fragment that Hilt fills in when it attaches. On attach it wraps the host context in a
 * component context wrapper, then asks the component to inject the fragment as a
 * PlayedGamesFragment. The component is cast to HiltHomeSubFragmentInjector and comes from a
 * lazily created FragmentComponentManager. getContext returns the wrapper built once by
 * initializeComponentContext, while layout inflation uses a separate wrapper around the inflater.
 * View models come from Hilt's fragment factory, which falls back to the superclass factory.
 */
package com.braberio.watermelon.main.ui.home;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import app.ui.ViewBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltHomeSubFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
   /**
    * Built on the first attach and never cleared, so later getContext calls keep returning this
    * same wrapper.
    */
   private ContextWrapper contextWrapper;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Stays false until initializeComponentContext runs, so before attach getContext returns null
    * whenever the host context is null.
    */
   private boolean contextFixDisabled;
   /**
    * Keeps the injector call to once per instance, even when both onAttach overloads reach inject.
    */
   private boolean injected = false;

   /**
    * Only the first call does work; every caller reaches it once a host context exists, so both
    * the wrapper and the flag come from the attached context.
    */
   private void initializeComponentContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // The first call creates the manager; inject depends on the returned object implementing the
      // injector interface.
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory creates view models it knows through the component and passes all others to
      // the superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      // Without an attached context, return null unless the context fix is disabled.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      } else {
         // With the fix disabled and the fragment detached, this returns the wrapper kept from the
         // earlier attach.
         this.initializeComponentContext();
         return this.contextWrapper;
      }
   }

   // Lazily creates the component manager using double-checked locking.
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               // Because of the locking, a subclass override of createComponentManager runs at
               // most once per instance.
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * The component must implement HiltHomeSubFragmentInjector and this object must be a
    * PlayedGamesFragment, otherwise the casts fail with ClassCastException.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((HiltHomeSubFragmentInjector)this.generatedComponent())
            .injectHomeSubFragment((PlayedGamesFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated from this fragment's layouts get a context wrapper tied to the fragment
      // instead of the bare host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A wrapper kept from an earlier attach must lead back to the same activity; attaching to a
      // different one fails the state check, since the kept wrapper would still point at the old
      // activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Runs after super.onAttach so the host context is already set when the wrapper is built.
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Same order as the Activity overload, but without the same-activity check.
      this.initializeComponentContext();
      this.inject();
   }
}
