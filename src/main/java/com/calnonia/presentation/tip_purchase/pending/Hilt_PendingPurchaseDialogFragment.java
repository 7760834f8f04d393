/*
 * Adds Hilt injection to a dialog fragment built on BaseDialogFragment. A lazily built
 * FragmentComponentManager supplies the generated component. inject casts that component to
 * PendingPurchaseDialogFragmentComponent and applies it to the concrete
 * PendingPurchaseDialogFragment. Each onAttach overload runs super first, then initContextWrapper,
 * then inject, and the injected flag limits injection to one pass per instance. getContext and
 * onGetLayoutInflater hand out context wrappers built by FragmentComponentManager in place of the
 * raw host context.
 */
package com.calnonia.presentation.tip_purchase.pending;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseDialogFragment;

import purchasecomponents.PendingPurchaseDialogFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PendingPurchaseDialogFragment<V extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<V>
        implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean disableContextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper and reads the fix flag only on the first call. Later calls keep both
     * values, even if super.getContext() has changed since.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, disableContextWrapper is still false, so a null host context
        // yields null. After a detach with the fix disabled, the old wrapper is returned instead,
        // because initContextWrapper leaves it in place.
        if (super.getContext() == null && !disableContextWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapped context rather than the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists. The second
     * null check under the lock stops two threads from each creating a manager.
     */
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

    protected void inject() {
        // The flag is set before injecting, so a later inject call from the other onAttach
        // overload does nothing.
        if (!injected) {
            injected = true;
            ((PendingPurchaseDialogFragmentComponent) generatedComponent())
                    .inject((PendingPurchaseDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition is false only when a wrapper already exists and FragmentComponentManager.d of it is not this
        // activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        inject();
    }
}
