/*
 * Abstract fragment base that injects CloseLiveTipFinalFragment by calling inject on
 * CloseLiveTipFinalComponent. Its fields are set up by initializers, and the component manager is
 * built lazily under a lock on first use. Each attach wraps the host context once and then
 * injects, while getContext, the layout inflater and the default ViewModel factory are all routed
 * through Hilt's managers.
 */
package com.calnonia.presentation.tips.close.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import components.CloseLiveTipFinalComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CloseLiveTipFinalFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
    /**
     * Read without the lock on the fast path, so it is volatile to make the double-checked
     * creation publish correctly.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; a true value lets getContext
     * return the wrapper after the host context is gone.
     */
    private boolean hasHiltContext;
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs once: after the first call the wrapper is kept, which the activity check in
            // onAttach(Activity) compares against.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The inner check stops a second manager from being created by a thread that
                // waited on the lock.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Guarded so the two onAttach paths together still inject only once.
        if (!this.injected) {
            this.injected = true;
            ((CloseLiveTipFinalComponent) generatedComponent()).inject((CloseLiveTipFinalFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when it leads back to the same activity;
        // reattaching to another activity throws before injection.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Either a live host context or the flag set at wrap time is enough to return the wrapper;
        // otherwise the result is null.
        if (super.getContext() != null || this.hasHiltContext) {
            initContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the original inflater untouched and gives inflation a context wrapped
        // for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
