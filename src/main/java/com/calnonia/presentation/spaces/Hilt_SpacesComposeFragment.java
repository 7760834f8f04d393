package com.calnonia.presentation.spaces;

import spacesdi.SpacesComposeFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseComposeFragment;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base for SpacesComposeFragment: builds its component on first use, injects once on attach, and
 * returns a ContextWrapper from getContext().
 */
public abstract class Hilt_SpacesComposeFragment extends BaseComposeFragment implements b_2 {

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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null, as a plain Fragment would. Once a wrapper
        // exists, it is returned even when super.getContext() is null.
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

    public final f_2 componentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // recheck keeps two threads from creating two managers.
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
            // The flag is set before injecting, so the other onAttach overload does not inject a
            // second time.
            injected = true;
            SpacesComposeFragment_GeneratedInjector injector = ((SpacesComposeFragment_GeneratedInjector) generatedComponent());
            SpacesComposeFragment unsafeThis = (SpacesComposeFragment) d_2.a(this);
            injector.injectSpacesComposeFragment(unsafeThis);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before ensureContextWrapper so the new attach can be compared with the
        // earlier one. The check passes only when there is no wrapper yet or f_2.d(wrapper) is
        // this same activity.
        ContextWrapper wrapper = contextWrapper;
        c_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }
}
