/*
 * Wraps the host context and injects the fragment when it attaches, so that WebFragment receives
 * its dependencies. Both onAttach overloads first build the context wrapper once, then call
 * injectFragment. injectFragment casts the lazily created fragment component to
 * WebFragmentInjector and passes this fragment to it. getContext and onGetLayoutInflater hand out
 * contexts that wrap this fragment, so lookups and inflated views reach its component. The default
 * ViewModel factory is layered over Hilt's fragment factory.
 */
package com.braberio.watermelon.main.ui.web;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.ViewBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base of WebFragment that sets up its dependency injection.
 * @param <VB>
 */
public abstract class HiltWebFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built from the first parent context seen and then reused; onAttach compares its activity
     * with any later one.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix together with the wrapper. When true, getContext keeps returning the
     * wrapper even after the parent context is gone.
     */
    private boolean hiltParentContext;

    /**
     * Volatile so that callers skipping the lock in componentManager read a completely constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null is returned only while there is no parent context and the flag is false; otherwise
        // the cached wrapper is created if needed and returned.
        if (super.getContext() == null && !hiltParentContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Second null check under the lock keeps two threads from creating separate managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initializeContextWrapper() {
        // Only the first call builds the wrapper and reads the flag, so later parent contexts
        // never replace either.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before injecting, so calls from both onAttach overloads or repeated attaches
            // inject only once.
            injected = true;
            ((WebFragmentInjector) generatedComponent()).injectWebFragment((WebFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to this same activity; attaching to a different one
        // fails the check instead of keeping a stale wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a wrapper tied to this fragment, so views inflated here
        // resolve dependencies through the fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
