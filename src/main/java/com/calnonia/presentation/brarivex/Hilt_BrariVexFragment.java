package com.calnonia.presentation.brarivex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import th.f_2;

import wh.d_2;

/**
 * Base for BrariVexFragment: it lazily builds its component, injects once on attach, and
 * exposes a ContextWrapper through getContext().
 */
public abstract class Hilt_BrariVexFragment<V extends v3.a_2> extends BaseFragment<V> implements wh.b_2 {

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
        // The lock is taken only while the field is null; the recheck inside it keeps a single
        // manager.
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
            // The flag is raised before the injector runs, so the second onAttach overload does
            // not repeat injection.
            injected = true;
            BrariVexFragmentInjector injector = ((BrariVexFragmentInjector) generatedComponent());
            BrariVexFragment unsafeThis = (BrariVexFragment) d_2.a(this);
            injector.injectBrariVexFragment(unsafeThis);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // This returns null until the first attach. Afterwards the stored wrapper is returned even
        // when super.getContext() is null.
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
        // The previous wrapper is captured before it could be created. Reattaching passes only
        // when no wrapper exists or f_2.d(wrapper) is this activity.
        ContextWrapper wrapper = contextWrapper;
        wh.c_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }
}
