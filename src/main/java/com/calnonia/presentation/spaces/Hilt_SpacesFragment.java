package com.calnonia.presentation.spaces;

import spacesdi.SpacesFragment_GeneratedInjector;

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
 * Base for SpacesFragment: its component is created lazily, members are injected once on attach,
 * and getContext() returns a ContextWrapper.
 */
public abstract class Hilt_SpacesFragment<V extends v3.a_2> extends BaseFragment<V> implements b_2 {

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
        // The volatile field plus a second null check under the lock means only one manager is
        // ever stored.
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
            // Marking the flag before injecting makes repeated onAttach calls, from either
            // overload, a no-op.
            injected = true;
            SpacesFragment_GeneratedInjector injector = ((SpacesFragment_GeneratedInjector) generatedComponent());
            SpacesFragment unsafeThis = (SpacesFragment) d_2.a(this);
            injector.injectSpacesFragment(unsafeThis);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // This returns null only when no host context exists and no wrapper was ever built. After
        // the first attach, the cached wrapper keeps being returned.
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
        // The earlier wrapper is captured before ensureContextWrapper. A second attach passes only
        // if f_2.d of that wrapper is the same activity.
        ContextWrapper wrapper = contextWrapper;
        c_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }
}
