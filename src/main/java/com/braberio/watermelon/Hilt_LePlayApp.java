/*
 * Base class of the application: it builds the app-wide Dagger component and injects the
 * application into it during onCreate. A ComponentSupplier builds DaggerAppComponent around an
 * ApplicationContextModule that wraps this application. ApplicationComponentManager creates the
 * component on first request and reuses it afterwards. injectIfNecessary casts that component to
 * AppInjector and injects the app once.
 */
package com.braberio.watermelon;

import com.braberio.watermelon.core.base.BaseApplication;

public abstract class Hilt_LePlayApp extends BaseApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Guards against injecting twice; it is set before injection, so later calls skip it.
     */
    private boolean injected = false;
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .appModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_LePlayApp.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * Casts this to LePlayApp, so the running application must be that subclass.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject((LePlayApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injecting first means fields are already set when BaseApplication.onCreate runs.
        injectIfNecessary();
        super.onCreate();
    }
}
