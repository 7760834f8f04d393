/*
 * Fills SylaRiaMediaFragment's fields when it attaches, using a component obtained through
 * generatedComponent. The FragmentComponentManager behind that component is built on first use,
 * and a subclass can swap it by overriding createComponentManager. Both attach overloads build the
 * context wrapper and then inject, and each relies on flags so that repeated calls do nothing. The
 * layout inflater is also cloned around a fragment-bound wrapper, and the default ViewModel
 * factory is routed through Hilt.
 */
package com.calnonia.presentation.tipsters.new_detail.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the media fragment. It injects through SylaRiaMediaFragmentInjector once on
 * attach and hands out a wrapped context.
 */
public abstract class Hilt_SylaRiaMediaFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean contextAvailable;
    /**
     * Plain boolean with no locking, so the check-then-set in injectOnce assumes it is called from
     * the main thread during attach.
     */
    private boolean injectionDone = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cast throws ClassCastException unless the component implements
     * SylaRiaMediaFragmentInjector and this object is a SylaRiaMediaFragment.
     */
    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            ((SylaRiaMediaFragmentInjector) generatedComponent())
                    .injectFragment((SylaRiaMediaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is gone and the fix flag was not recorded as
        // disabled. Otherwise the call builds the wrapper on demand and returns it.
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
        // The base callback must run first, because ensureContext reads super.getContext(), which
        // is set only once attachment has begun.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but swaps in a wrapper tied to this fragment for
        // every view inflated from it.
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
        ContextWrapper wrapper = contextWrapper;
        // Compares only when a wrapper exists. On a first attach, a null wrapper passes, and
        // ensureContext then builds it for this activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
