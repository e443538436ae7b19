/*
 * Makes VideoShareActivity take part in Hilt dependency injection. The constructor registers a
 * context-available listener, and that listener calls injectActivity. injectActivity casts the
 * activity component to VideoShareActivityInjector and passes this activity to it. The component
 * manager behind generatedComponent is built lazily, once, and shared by every caller. The default
 * ViewModel factory is Hilt's activity factory layered over the one the superclass supplies.
 */
package com.braberio.watermelon.main.ui.videoshare;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VideoShareActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that skips the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_VideoShareActivity() {
        addContextListener();
    }

    // Injects the activity as soon as its context is available.
    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked test keeps later calls cheap, and the test inside
        // the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before injection runs, so any further call to injectActivity does
            // nothing.
            injected = true;
            ((VideoShareActivityInjector) generatedComponent()).injectVideoShareActivity((VideoShareActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
