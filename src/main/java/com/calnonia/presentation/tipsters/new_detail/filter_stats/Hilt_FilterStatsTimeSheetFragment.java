/*
 * Binds a view-binding bottom sheet to FilterStatsComponent so that its fields are filled once
 * during attach. generatedComponent reaches the component through a manager built on first request
 * by createComponentManager, which a subclass may override. On attach, the base callback runs
 * first, ensureContext then builds the context wrapper, and injectOnce finally casts the component
 * and injects. Before any attach, getContext returns null. After a detach, it still returns the
 * stored wrapper only when the context fix flag reported disabled.
 */
package com.calnonia.presentation.tipsters.new_detail.filter_stats;

import filterstats.FilterStatsComponent;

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

public abstract class Hilt_FilterStatsTimeSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean contextAvailable;
    private boolean injectionDone = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            ((FilterStatsComponent) generatedComponent())
                    .injectFilterStatsTimeSheetFragment((FilterStatsTimeSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Clones the base inflater with a wrapper bound to this fragment, so views inflated for
        // the sheet get a context tied to the fragment instead of the bare host context.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    public final FragmentComponentManager getComponentManager() {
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
        // Captures the wrapper before ensureContext can create one. A null value means a first
        // attach and passes. A wrapper left from an earlier attach must resolve to this same
        // activity, otherwise checkState fails with the message below.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
