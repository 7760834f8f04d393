/*
 * Injects a TipArgumentImageOptionsSheetFragment through
 * TipArgumentImageOptionsSheetFragmentInjector. On either onAttach overload, initContext builds a
 * component-aware ContextWrapper once, and then inject() runs a single time, guarded by the
 * injected flag. getContext and the layout inflater expose the wrapper instead of the plain host
 * context. The component manager is created lazily on first request.
 */
package com.calnonia.presentation.tips.edit_argument.options;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import di.TipArgumentImageOptionsSheetFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TipArgumentImageOptionsSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
    /**
     * Built from the superclass context the first time initContext finds it null. Later calls keep
     * this first wrapper.
     */
    private ContextWrapper contextWrapper;

    private boolean hasBaseContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public Context getContext() {
        // Null is returned only when the superclass has no context and hasBaseContext is false.
        // For example, after detach with the flag false, the sheet reports no context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded along with the wrapper, so getContext can decide whether to keep returning
            // it once the host context is gone.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Uses double-checked locking on componentManagerLock. The volatile field lets every call
     * after the first skip the lock.
     */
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a second onAttach or a re-entrant call
            // does not inject again.
            injected = true;
            ((TipArgumentImageOptionsSheetFragmentInjector) generatedComponent()).injectFragment(((TipArgumentImageOptionsSheetFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a wrapper tied to this fragment rather than the inflater's
        // own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes while no wrapper exists yet. Once one exists, it throws unless the wrapper's
        // activity is the one being attached, which rejects a fragment moved to another host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
