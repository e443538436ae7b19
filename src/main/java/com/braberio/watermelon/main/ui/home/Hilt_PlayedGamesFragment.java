/*
 * Connects the played-games fragment to Dagger Hilt. On attach it wraps the host context, then
 * injects the fragment through a component that a FragmentComponentManager creates on first use.
 * getContext and the layout inflater hand out contexts wrapped around this fragment, and the
 * default ViewModel factory is routed through Hilt's factory. The component manager is built once
 * under a lock, and injection runs at most once per instance.
 */
package com.braberio.watermelon.main.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.braberio.watermelon.core.base.ui.fragment.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlayedGamesFragment<VB extends ViewBinding>
        extends BaseBindingFragment<VB> implements GeneratedComponentManager{
    /**
     * Built by initContextWrapper and never replaced after that, so every later getContext call
     * returns the same wrapper.
     */
    private ContextWrapper contextWrapper;
    private boolean contextInitialized;

    /**
     * This is volatile so that the unlocked null check in componentManager sees a fully built
     * manager. With the lock, each fragment gets at most one manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injectionDone = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's get-context fix is disabled. getContext reads this flag to
            // decide whether to keep returning the wrapper once the host context is gone.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    //注入
    protected void inject() {
        // The flag is set before the injector call. Both onAttach overloads call inject, yet the
        // fragment is injected only once.
        if (!injectionDone) {
            injectionDone = true;
            ((HiltHomeSubFragmentInjector) generatedComponent())
                    .injectHomeSubFragment((PlayedGamesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, the host context is null and contextInitialized is still false,
        // so this returns null instead of building a wrapper around nothing.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in a wrapped context lets views inflated by this fragment reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists and belongs to a different activity, which means the
        // fragment was kept and attached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
