/*
 * Base fragment that injects ChatFragment through a generated fragment component during attach.
 * Either onAttach overload makes one context wrapper from the host context and then calls
 * injectIfNecessary. Unlike the other fragments, that method calls injectChatFragment on
 * ChatFragment_GeneratedInjector rather than an inject method, and it does so at most once. The
 * component manager is built lazily under a lock and backs generatedComponent. getContext and the
 * inflater expose wrappers tied to this fragment, and a repeated Activity attach must match the
 * activity of the existing wrapper.
 */
package com.calnonia.presentation.chat;

import chat.ChatFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChatFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Fixed when the wrapper is first built. When true, getContext goes on returning the wrapper
     * after the host context turns null.
     */
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
     * Reached only through the locked second null check, so it runs at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set ahead of injectChatFragment, so a call made during injection returns without
            // injecting again.
            injected = true;
            ((ChatFragment_GeneratedInjector) generatedComponent()).injectChatFragment((ChatFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: once detached, super.getContext() is null. With the flag false the method
        // returns null; with it true it returns the wrapper cached at attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone obtain their context from a wrapper bound to this
        // fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models the component provides are created by it; all others use the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before the wrapper is initialized, so the first attach always passes and later ones
        // are compared against the earlier activity.
        ContextWrapper wrapper = componentContext;
        // In case of multiple attach with the same context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }
}
