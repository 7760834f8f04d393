/*
 * Connects SpacesPremiumBannerFragment to its Hilt component through
 * SpacesPremiumBannerFragment_GeneratedInjector. When attached, it creates one context wrapper
 * from the host context, then injects the subclass once through a component manager built lazily
 * under a lock. getContext, the layout inflater and the view-model factory all hand out objects
 * tied to that component. An attach to a different activity after the first one fails the
 * precondition check.
 */
package com.calnonia.presentation.spaces.adapter.pager;

import pagerdi.SpacesPremiumBannerFragment_GeneratedInjector;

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

public abstract class Hilt_SpacesPremiumBannerFragment<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    /**
     * Assigned from FragmentGetContextFix.isFragmentGetContextFixDisabled only when the wrapper is
     * built; it is false before that and fixed afterwards.
     */
    private boolean hiltContextAvailable;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        // Guarded by the null check, so the wrapper and flag from the first attach are kept and
        // reused.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field makes the finished manager visible to other
        // threads, and the inner check stops a second one from being built.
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
            // The flag flips before the injector runs, so a second call is a no-op, even if the
            // first threw.
            injected = true;
            SpacesPremiumBannerFragment_GeneratedInjector injector = ((SpacesPremiumBannerFragment_GeneratedInjector) generatedComponent());
            SpacesPremiumBannerFragment unsafeThis = (SpacesPremiumBannerFragment) UnsafeCasts.unsafeCast(this);
            injector.injectSpacesPremiumBannerFragment(unsafeThis);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: with no attach yet, super.getContext() is null and the flag is false, so null
        // is returned. After attach, each call gives back the same wrapper.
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
        // The Activity overload ends with the same pair, and the guards keep a second pass from
        // re-creating the wrapper or re-injecting.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the default inflater in a new FragmentComponentManager context, separate
        // from contextWrapper, so inflated views can reach the component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This must be read before ensureContextWrapper runs. The check fails only when a wrapper
        // already exists and FragmentComponentManager.findActivity(wrapper) is a different activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }
}
