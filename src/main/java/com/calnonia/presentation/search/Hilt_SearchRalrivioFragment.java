/*
 * Performs Hilt field injection for SearchRalrivioFragment when it attaches, and supplies a
 * context bound to this fragment. Each onAttach overload builds the cached context wrapper and
 * then calls inject. The injected flag limits inject to one pass through the component that
 * generatedComponent creates lazily. getContext and onGetLayoutInflater swap the host context for
 * wrappers tied to this fragment.
 */
package com.calnonia.presentation.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt fragment-component glue. */
public abstract class Hilt_SearchRalrivioFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
    /**
     * Written once under componentLock; volatile so that a thread skipping the lock still sees the
     * fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper from FragmentGetContextFix; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private boolean contextAvailable;
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final FragmentComponentManager componentManager() {
        // The second null test inside the lock stops two racing threads from each creating a
        // manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Creates this component manager. Subclasses can override to provide their own override. This can
     * be used to return a custom component which extends {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment once through the generated component. */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second call from the other onAttach overload does
            // nothing; the cast below fails unless this is a SearchRalrivioFragment.
            injected = true;
            ((SearchRalrivioFragmentComponent) generatedComponent()).inject((SearchRalrivioFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is still false, so this
        // returns null instead of building a wrapper around nothing.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(bundle);
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the same activity the wrapper was built from; a
        // different activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
