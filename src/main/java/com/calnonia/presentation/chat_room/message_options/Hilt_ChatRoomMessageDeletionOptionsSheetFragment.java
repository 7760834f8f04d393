/*
 * Prepares the message deletion options sheet for Hilt. Its state lives in a lazily created
 * FragmentComponentManager, a cached context wrapper and two flags. onAttach sets up the wrapper
 * and then injects the concrete fragment through ChatRoomMessageDeletionOptionsComponent, once per
 * instance. Context, inflater and view model factory lookups go through Hilt, so dependencies
 * resolve from this fragment's component.
 */
package com.calnonia.presentation.chat_room.message_options;

import messageoptions.ChatRoomMessageDeletionOptionsComponent;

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

public abstract class Hilt_ChatRoomMessageDeletionOptionsSheetFragment<V extends ViewBinding>
        extends BaseBottomSheetDialogFragment<V>
        implements GeneratedComponentManager {

    /**
     * Stays null until the first attach or until getContext is called while a host exists.
     */
    private ContextWrapper contextWrapper;

    private boolean hasHiltParent;

    private volatile FragmentComponentManager componentManager;
    /**
     * Private, so outside code cannot lock on the object that guards first-time manager creation.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, creating the manager on the first call.
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Fast path: once the manager is set, the volatile read returns it without taking the
        // lock.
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
        // Before any attach, with the flag false, this returns null instead of wrapping a null
        // context.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Wraps the host context so that lookups through it reach this fragment's component.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        // Guarded so the two onAttach overloads inject only once per instance.
        if (!injected) {
            injected = true;
            ChatRoomMessageDeletionOptionsComponent component = (ChatRoomMessageDeletionOptionsComponent) generatedComponent();
            ChatRoomMessageDeletionOptionsSheetFragment fragment = (ChatRoomMessageDeletionOptionsSheetFragment) UnsafeCasts.unsafeCast(this);
            component.inject(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Only the Activity overload checks that a kept wrapper belongs to the new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Base attach runs first, so super.getContext is set before the wrapper is built from it.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
