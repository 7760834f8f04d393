/*
 * Connects BrariVexFragment to its Hilt component. Both onAttach overloads build the wrapper from
 * the host context and then call inject, which casts generatedComponent to
 * BrariVexFragmentInjector. Null and flag guards make a repeated pass do nothing. View models are
 * routed through Hilt's fragment factory.
 */
package com.calnonia.presentation.brarivex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BrariVexFragment: it lazily builds its component, injects once on attach, and
 * exposes a ContextWrapper through getContext().
 */
public abstract class Hilt_BrariVexFragment<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V> implements dagger.hilt.internal.GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled only when the wrapper is
     * first built, and never changed after that; until then it stays false.
     */
    private boolean hiltContextAvailable;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        // Because of the null check, the wrapper and the flag are fixed at the first attach, and
        // later attaches reuse them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read skips the lock once the manager exists, and the inner check keeps two
        // threads from building two managers.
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
        if (!injected) {
            // Marked before the cast, so a second call returns at once, even if the first
            // injection threw.
            injected = true;
            BrariVexFragmentInjector injector = ((BrariVexFragmentInjector) generatedComponent());
            BrariVexFragment unsafeThis = (BrariVexFragment) UnsafeCasts.unsafeCast(this);
            injector.injectBrariVexFragment(unsafeThis);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before the first attach, super.getContext() is null and the flag is still
        // false, so this returns null. While the fragment is attached, each call returns the same
        // cached wrapper.
        if (super.getContext() == null && !hiltContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both attach overloads end with this pair, and the guards stop a second pass from
        // rebuilding the wrapper or injecting again.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built around the default inflater instead of reusing contextWrapper,
        // so inflated views get a context from FragmentComponentManager.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The previous wrapper is captured before it could be created. Reattaching passes only
        // when no wrapper exists or FragmentComponentManager.findActivity(wrapper) is this activity.
        ContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }
}
