/*
 * Injects a view-binding bottom sheet from FilterStatsTimeChangeDefaultComponent exactly once per
 * instance, the first time either attach callback reaches injectOnce. The component comes from a
 * FragmentComponentManager that is built lazily and shared under a lock. The sheet's context
 * wrapper is built once and reused, and getContext decides from the base context and the stored
 * flag whether to hand that wrapper out or return null. ViewModels requested through the default
 * factory go through Hilt's fragment factory, which wraps the base class's factory.
 */
package com.calnonia.presentation.tipsters.new_detail.filter_stats.change_default;

import filterstatsdefault.FilterStatsTimeChangeDefaultComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FilterStatsTimeChangeDefaultSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean contextAvailable;
    /**
     * Never reset, so a fragment instance is injected at most once in its life, even if it is
     * attached again later.
     */
    private boolean injectionDone = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            // The wrapper is created only once. Later attaches keep the first wrapper, which
            // onAttach(Activity) compares against the new activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            ((FilterStatsTimeChangeDefaultComponent) generatedComponent())
                    .injectFilterStatsTimeChangeDefaultSheetFragment((FilterStatsTimeChangeDefaultSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before attach, the base context is null and the flag is still false, so the
        // result is null. After attach, the base context is set, so the wrapper is returned. After
        // detach, the result depends on the stored flag.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base class's factory as the fallback for ViewModels that Hilt does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the unlocked read skips the lock once a manager exists, and the second
        // read inside the lock stops two racing threads from each creating one.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
