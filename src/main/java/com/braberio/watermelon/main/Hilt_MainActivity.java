package com.braberio.watermelon.main;

import OoooOo0.o000000O_2;

import android.content.Context;

import androidx.lifecycle.o0000O0O_2;

import com.braberio.watermelon.core.base.ui.activity.BaseActivity;

import dagger.hilt.android.internal.managers.OooO00o_2;

import o00o00o0.OooOO0O_2;
import o00o00o0.OooOOO_2;

/**
 * Base class for MainActivity. It owns the component manager and injects the activity through the
 * registered callback at most once per instance.
 */
public abstract class Hilt_MainActivity<VB extends o000000O_2> extends BaseActivity<VB> implements OooOO0O_2 {

    private volatile OooO00o_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registration runs in the constructor, so every instance has the injection callback in place
     * before any other code uses the object.
     */
    Hilt_MainActivity() {
        super();
        setupInjection();
    }

    private void setupInjection() {
        OooOoo0(new OooO0O0.OooO0O0_2() {
            @Override
            public void OooO00o(Context context) {
                inject();
            }
        });
    }

    /**
     * Creates the component manager on the first call and then returns the same component on every
     * later call.
     */
    @Override
    public final Object OooO00o() {
        return getComponentManager().OooO00o();
    }

    @Override
    public o0000O0O_2.OooO0O0_2 OooOO0O() {
        return o00o00.OooO0O0_2.OooO00o(this, super.OooOO0O());
    }

    /**
     * Subclasses may override this to supply another manager. getComponentManager calls it at most
     * once per instance, and only while holding componentLock.
     */
    protected OooO00o_2 createComponentManager() {
        return new OooO00o_2(this);
    }

    // Lazily creates the component manager with double-checked locking.
    public final OooO00o_2 getComponentManager() {
        // The field is volatile, so a thread that skips the lock still sees a fully built manager.
        // The second check inside the lock stops two racing threads from each creating one.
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
        // The flag is set before injecting. A repeated or re-entrant call therefore does nothing.
        // If the injection throws, the flag stays set and later calls also do nothing.
        if (!injected) {
            injected = true;
            // The component must implement MainActivityInjector, and the value returned for this
            // must be a MainActivity. Otherwise these casts throw ClassCastException.
            MainActivityInjector injector = ((MainActivityInjector) OooO00o());
            injector.injectMainActivity(((MainActivity) OooOOO_2.OooO00o(this)));
        }
    }
}
