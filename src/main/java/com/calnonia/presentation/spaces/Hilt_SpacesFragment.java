/*
 * Connects SpacesFragment to its Hilt component through SpacesFragment_GeneratedInjector. Either
 * attach callback builds one context wrapper from the host context and then injects the subclass
 * once, using a component manager created lazily under a lock. getContext and onGetLayoutInflater
 * return contexts from FragmentComponentManager, and view models come from Hilt's fragment
 * factory. Attaching again to a different activity fails the precondition check.
 */
package com.calnonia.presentation.spaces;

import spacesdi.SpacesFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpacesFragment<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    /**
     * Filled from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is first
     * made; it defaults to false and is not changed afterwards.
     */
    private boolean hiltContextAvailable;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        // The null check keeps the first wrapper and flag for the rest of the fragment's life.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The volatile field plus a second check inside the lock ensures that only one manager is
        // created, even under concurrent calls.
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
            // Setting the flag first means a repeated call, from either onAttach overload or after
            // an exception, skips injection.
            injected = true;
            SpacesFragment_GeneratedInjector injector = ((SpacesFragment_GeneratedInjector) generatedComponent());
            SpacesFragment unsafeThis = (SpacesFragment) UnsafeCasts.unsafeCast(this);
            injector.injectSpacesFragment(unsafeThis);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before any attach, super.getContext() is null and the flag is false, so the
        // result is null. Once attached, the cached wrapper is returned on every call.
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
        // onAttach(Activity) repeats these two calls; each one is guarded, so a double attach pass
        // builds and injects only once.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the default inflater, not the cached contextWrapper, so
        // inflated views see the component's context.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The earlier wrapper is captured before ensureContextWrapper. A second attach passes only
        // if FragmentComponentManager.d of that wrapper is the same activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }
}
