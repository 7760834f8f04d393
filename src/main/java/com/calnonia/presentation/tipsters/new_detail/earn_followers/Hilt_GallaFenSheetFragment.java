/*
 * Connects a Compose bottom sheet to its Hilt component. A lazily built FragmentComponentManager
 * supplies a component, which is cast to GallaFenComponent and used to field-inject the fragment
 * once while it attaches. Both onAttach overloads run the same sequence: the base callback, then
 * ensureContext, then injectOnce. Whichever overload runs first does the work, and the other finds
 * the wrapper and flag already set. Outside callers get context wrappers bound to this fragment
 * from getContext and from the layout inflater, and default ViewModel creation goes through Hilt's
 * fragment factory.
 */
package com.calnonia.presentation.tipsters.new_detail.earn_followers;

import app.gallafen.GallaFenComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogComposeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GallaFenSheetFragment extends BaseBottomSheetDialogComposeFragment implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    /**
     * Volatile so that a manager assigned by one thread inside the lock is seen fully built by
     * another thread that reads it on the unlocked fast path.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until ensureContext first runs. When it is true, getContext keeps returning the
     * stored wrapper even after the base context has gone null.
     */
    private boolean contextAvailable;
    private boolean injectionDone = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the unwrapped base context at the moment the wrapper is built, and never
            // re-read afterwards, because the enclosing null check stops later calls.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injectionDone) {
            // Set before the inject call. If onAttach(Context) leads into onAttach(Activity)
            // during one attach, the second injectOnce then returns at once and nothing is
            // injected twice.
            injectionDone = true;
            ((GallaFenComponent) generatedComponent())
                    .injectGallaFenSheetFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
