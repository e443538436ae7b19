/*
 * Supplies the Hilt injection plumbing for a view-binding fragment. On attach it wraps the
 * fragment's context in a component context and injects the fragment once through the generated
 * component. The component manager is created lazily and serves both generatedComponent and
 * injection. getContext and onGetLayoutInflater hand out the wrapped context, so lookups and
 * inflated views reach the fragment component. Both onAttach overloads run the same
 * init-then-inject steps, and the null check and the injected flag turn repeats into no-ops.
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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
public abstract class Hilt_HomeFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean contextReady;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady is captured once from the flag; when it is true, getContext keeps
            // returning the cached wrapper even after the superclass context becomes null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field plus the lock gives double-checked lazy creation, so concurrent callers
     * all get the same manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    private boolean injected = false;

    protected void inject(){
        // Both onAttach overloads reach this, so the flag limits injection to one pass; it is set
        // first, so a failing injection is not retried.
        if (!injected){
            injected = true;

            ((HiltHomeChildFragmentInjector) generatedComponent()).injectHomeChildFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // 父类尚无 Context 且 contextReady 为 false 时
        if (super.getContext() == null && !contextReady) {
            // 直接返回 null
            return null;
        }

        // 否则，继续执行初始化逻辑并返回
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in a wrapped context makes views inflated for this fragment resolve
        // through the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // A wrapper already built for a different activity means the fragment was attached again
        // elsewhere, so the check fails with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

}
