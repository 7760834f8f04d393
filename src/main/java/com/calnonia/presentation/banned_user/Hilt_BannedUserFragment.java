/*
 * Base dialog fragment that injects BannedUserFragment through a generated fragment component.
 * Each onAttach overload first creates a single context wrapper from the host context, then calls
 * injectIfNecessary. That method casts the lazily built component to BannedUserFragmentInjector
 * and injects this instance once. getContext and onGetLayoutInflater expose wrappers bound to this
 * fragment. A second attach through the Activity overload must name the same activity the existing
 * wrapper was made for, or the precondition fails.
 */
package com.calnonia.presentation.banned_user;

import banned.BannedUserFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseDialogComposeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BannedUserFragment extends BaseDialogComposeFragment implements GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Captured alongside the wrapper and never recomputed, because initializeComponentContext does
     * nothing once the wrapper exists.
     */
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: a detached fragment has a null super context. With the flag false it answers
        // null as a plain fragment would; with the flag true it falls through and returns the
        // stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the component build the view models it provides and leaves every other view model
        // to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper bound to this fragment, not the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Created lazily with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once, from inside the locked second null check in getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Flipped before the inject call, so a nested call during injection sees true and
            // returns.
            injected = true;
            ((BannedUserFragmentInjector) generatedComponent()).inject((BannedUserFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Copied before the wrapper is initialized, so on a first attach it is null and the check
        // passes.
        ContextWrapper wrapper = componentContext;
        // In case of multiple attach with the same context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }
}
