/*
 * Connects SpacesComposeFragment to its Hilt component through
 * SpacesComposeFragment_GeneratedInjector. On attach, a context wrapper is built once from the
 * host context, and then inject casts the lazily created component and fills in the subclass a
 * single time. getContext, the layout inflater and the view-model factory all hand out objects
 * tied to that component. A second attach is only accepted when it comes from the same activity.
 */
package com.calnonia.presentation.spaces;

import spacesdi.SpacesComposeFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseComposeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpacesComposeFragment extends BaseComposeFragment implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled at the moment the wrapper
     * is created; it is false before that and is never updated.
     */
    private boolean hiltContextAvailable;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        // The wrapper and the flag are set only on the first call, so every later attach keeps the
        // original wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: if no attach has happened yet, super.getContext() is null and the flag is
        // false, so null comes back. After attach, every call returns the one cached wrapper.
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
        // The activity overload runs the same pair; the wrapper null check and the injected flag
        // make the second run do nothing.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the default inflater in a new context from FragmentComponentManager, separate from
        // contextWrapper, so inflated views can reach the component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: the manager is created once, and readers
        // skip the lock after that.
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
            // Set before the cast and injector call, so inject never runs its body twice, even
            // after a failure.
            injected = true;
            SpacesComposeFragment_GeneratedInjector injector = ((SpacesComposeFragment_GeneratedInjector) generatedComponent());
            SpacesComposeFragment unsafeThis = (SpacesComposeFragment) UnsafeCasts.unsafeCast(this);
            injector.injectSpacesComposeFragment(unsafeThis);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before ensureContextWrapper so the new attach can be compared with the
        // earlier one. The check passes only when there is no wrapper yet or FragmentComponentManager.findActivity(wrapper) is
        // this same activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }
}
