/*
 * Supplies MainActivity with Dagger Hilt injection: the constructor registers a listener that
 * calls inject when the activity's context becomes available, and inject takes the component from
 * the lazily built ActivityComponentManager, treats it as a MainActivityInjector and hands it this
 * instance. getDefaultViewModelProviderFactory wraps the inherited factory with Hilt's activity
 * factory, so view models are built through Hilt as well.
 */
package com.braberio.watermelon.main;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * volatile so that a manager published inside the lock is seen fully built by threads that
     * skip the lock on the fast path.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first inject call so later calls, from the listener or a subclass, do nothing.
     */
    private boolean injected = false;

    Hilt_MainActivity() {
        super();
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Subclasses may override this to supply another manager. componentManager calls it at most
     * once per instance, and only while holding componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement MainActivityInjector and this object must be a
            // MainActivity, or these casts throw ClassCastException.
            MainActivityInjector injector = ((MainActivityInjector) generatedComponent());
            injector.injectMainActivity(((MainActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
