/*
 * Ties the info screen's BaseFragment to SylaRiaInfoInjector. Injection needs a component, which
 * the lazily created FragmentComponentManager provides through generatedComponent. The order on
 * attach is fixed: the base callback runs first so that the base context exists, then the wrapper
 * is built from it, then injectOnce casts the component and injects. The wrapper, the context flag
 * and the injection flag are per instance and are set once.
 */
package com.calnonia.presentation.tipsters.new_detail.info;

import app.sylaria.SylaRiaInfoInjector;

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
 * Base for the ralrivio info fragment. It wraps the context, injects once on attach and routes
 * default ViewModel creation through Hilt.
 */
public abstract class Hilt_SylaRiaInfoFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean contextAvailable;
    /**
     * Guards injectOnce. When the Context overload of onAttach runs into the Activity overload,
     * only the first injectOnce call reaches the injector.
     */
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
            ((SylaRiaInfoInjector) generatedComponent())
                    .injectSylaRiaInfo((SylaRiaInfoFragment) UnsafeCasts.unsafeCast(this));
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
        // Building the wrapper here as well means a getContext call that comes before onAttach has
        // finished still gets the wrapper, as long as the base context is already set.
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so ViewModels that Hilt can build come from the component and
        // all others fall back to the base factory.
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
        // The lock object is final and private, so only this method's creation path synchronizes
        // on it.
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
        // Fails when the fragment already holds a wrapper from an earlier attach whose activity is
        // not the one now attaching, for example after being reattached to a recreated activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
