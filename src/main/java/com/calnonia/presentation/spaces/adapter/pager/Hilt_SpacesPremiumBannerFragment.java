package com.calnonia.presentation.spaces.adapter.pager;

import pagerdi.SpacesPremiumBannerFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base for SpacesPremiumBannerFragment: it creates its component on demand, injects members a
 * single time on attach, and wraps the Context that getContext() returns.
 */
public abstract class Hilt_SpacesPremiumBannerFragment<V extends v3.a_2> extends BaseFragment<V> implements b_2 {

    private ContextWrapper contextWrapper;

    private boolean hiltContextAvailable;

    private volatile f_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hiltContextAvailable = ph.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        // Double-checked locking: the volatile read avoids the lock after the first call, and the
        // inner check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first, so the duplicate call from the second onAttach overload skips
            // injection.
            injected = true;
            SpacesPremiumBannerFragment_GeneratedInjector injector = ((SpacesPremiumBannerFragment_GeneratedInjector) generatedComponent());
            SpacesPremiumBannerFragment unsafeThis = (SpacesPremiumBannerFragment) d_2.a(this);
            injector.injectSpacesPremiumBannerFragment(unsafeThis);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and no earlier wrapper, this returns null. Once a wrapper was made,
        // it is returned even if the host is gone.
        if (super.getContext() == null && !hiltContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        return defaultInflater.cloneInContext(f_2.c(defaultInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This must be read before ensureContextWrapper runs. The check fails only when a wrapper
        // already exists and f_2.d(wrapper) is a different activity.
        ContextWrapper wrapper = contextWrapper;
        c_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }
}
