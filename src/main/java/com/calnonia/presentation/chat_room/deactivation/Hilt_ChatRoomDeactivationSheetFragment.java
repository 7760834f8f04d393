/*
 * Gives the deactivation bottom sheet its Hilt setup. One FragmentComponentManager per instance,
 * created on first use, provides a ChatRoomDeactivationComponent that injects the concrete
 * fragment during onAttach. getContext and onGetLayoutInflater hand out wrappers bound to this
 * fragment, and Hilt wraps the view model factory. The cached wrapper and two flags are the state
 * these calls share.
 */
package com.calnonia.presentation.chat_room.deactivation;

import deactivation.ChatRoomDeactivationComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses choose the binding type V, which is passed unchanged to the base sheet.
 */
public abstract class Hilt_ChatRoomDeactivationSheetFragment<V extends ViewBinding>
        extends BaseBottomSheetDialogFragment<V>
        implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    private boolean hasHiltParent;

    /**
     * Volatile, so a non-null read outside the lock sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this sheet get a context that wraps the inflater's own and is tied to
        // this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Protected so a subclass can supply another manager; getComponentManager calls it at most
     * once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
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

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only here, so this instance does not pick up later changes to the flag.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory falls back on the superclass factory passed here as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ChatRoomDeactivationComponent component = (ChatRoomDeactivationComponent) generatedComponent();
            // The instance must really be a ChatRoomDeactivationSheetFragment, or this cast throws
            // ClassCastException.
            ChatRoomDeactivationSheetFragment fragment = (ChatRoomDeactivationSheetFragment) UnsafeCasts.unsafeCast(this);
            component.inject(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // The wrapper is ready before injection, so a getContext call during injection already
        // returns it.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
