/*
 * Base dialog fragment that connects an insufficient-balance dialog to Hilt dependency injection.
 * When the fragment attaches, it wraps the host context and builds a single component manager on
 * first use. It then injects the dialog through the generated component once. getContext and
 * onGetLayoutInflater hand out the wrapped context, so callers and inflated views reach the
 * component. View models come from the Hilt fragment factory, layered over the default factory.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.braberio.watermelon.core.base.ui.dialog.BaseDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDialogFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean hiltContextRequired;
    private boolean injected = false;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the get-context fix is disabled, this is true, and getContext keeps returning
            // the wrapper even after the fragment detaches.
            hiltContextRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
        // After detach, super.getContext() is null, so this returns null unless the fix flag
        // forced the wrapper to stay.
        if (super.getContext() == null && !hiltContextRequired) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    protected void injectIfNecessary() {
        // The flag is set before the injector runs, so repeated onAttach calls inject only once.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Only an InsufficientBalanceDialog subclass passes this cast, because the injector
            // accepts that type alone.
            InsufficientBalanceDialog fragment = (InsufficientBalanceDialog) UnsafeCasts.unsafeCast(this);
            injector.injectInsufficientBalanceDialog(fragment);
        }
    }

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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater into a component-aware context so that views inflated by this dialog
        // can reach the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here, because the wrapper and the injected
        // objects stay bound to the first activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNecessary();
    }
}
