/*
 * Base class that connects the tips fragment to Hilt injection. Attaching wraps the host context
 * in a component-aware ContextWrapper and injects the concrete SylaRiaTipsFragment once, through
 * the SylaRiaTipsFragmentInjector view of a FragmentComponentManager that is built on first use.
 * The wrapper is also what getContext returns, layout inflation uses a freshly wrapped inflater,
 * and ViewModels come from Hilt's fragment factory.
 */
package com.calnonia.presentation.tipsters.new_detail.tips;

import detailtips.SylaRiaTipsFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SylaRiaTipsFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
    /**
     * Created on the first attach or getContext call and never replaced; it records which activity
     * the fragment first belonged to.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is built; true keeps getContext returning the wrapper after
     * detach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the manager assigned under componentLock is fully visible to threads that skip
     * the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;

    protected Hilt_SylaRiaTipsFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked read skips synchronization once the manager exists; the inner check stops a
        // second creation by a thread that waited on the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // Null only when the real context is gone and the fix flag is false.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // Set first, so a second onAttach or any nested call finds it true and returns.
        this.injected = true;
        ((SylaRiaTipsFragmentInjector) generatedComponent()).inject((SylaRiaTipsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a newly wrapped context on every call.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper traces back to this activity;
        // attaching the same instance to a different activity throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
