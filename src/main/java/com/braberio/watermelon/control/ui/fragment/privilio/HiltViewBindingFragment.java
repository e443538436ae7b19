package com.braberio.watermelon.control.ui.fragment.privilio;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseGameFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for Hilt-injected view-binding game fragments; the context wrapper and injection are both
 * set up from onAttach.
 */
public abstract class HiltViewBindingFragment<DB extends ViewBinding> extends BaseGameFragment<DB> implements GeneratedComponentManagerHolder {

    // The Context is created lazily once the instance is attached, then kept for the lifetime of the Fragment.
    private ContextWrapper baseContext;
    private boolean hasHiltContext;

    // The component manager is created lazily under this lock.
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();

    // Ensures injection occurs exactly once.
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
        // Before any attach this returns null; after that it always returns the wrapper, which is
        // built on the first call.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return baseContext;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the
        // manager is created at most once per instance.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override to supply a different manager; componentManager calls this at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Wraps super.getContext() once, the first time it is needed.
    private void ensureContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the unwrapped super context, at the same moment the wrapper is
            // built.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects this fragment's dependencies once, from the onAttach callbacks.
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload does not inject
            // again, and a failed injection is not retried.
            injected = true;
            HiltFragmentInjector injector = ((HiltFragmentInjector) generatedComponent());
            // The lookup result must be an PriviLioFragment, or the cast throws ClassCastException.
            injector.injectFragment((PriviLioFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the Hilt-wrapped context, not the raw one.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
    }

    /**
     * Creates the context and injects; a re-attach to a different Activity is rejected.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // On the first attach the wrapper is still null, so the check passes; a later attach must
        // resolve to the same Activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Creates the context and injects.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
