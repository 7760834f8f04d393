/*
 * Adds Hilt support to the message quote options sheet. A per-instance FragmentComponentManager,
 * created under a lock on first use, provides a ChatRoomMessageQuoteOptionsComponent. Each
 * onAttach makes sure a context wrapper exists and then injects the concrete fragment, skipping
 * repeats. getContext, the cloned layout inflater and the default view model factory all go
 * through Hilt, so lookups resolve against this fragment.
 */
package com.calnonia.presentation.chat_room.message_options;

import messageoptions.ChatRoomMessageQuoteOptionsComponent;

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

public abstract class Hilt_ChatRoomMessageQuoteOptionsSheetFragment<V extends ViewBinding>
        extends BaseBottomSheetDialogFragment<V>
        implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    /**
     * Flag from FragmentGetContextFix; when it is true, getContext keeps returning the wrapper
     * even without a host context.
     */
    private boolean hasHiltParent;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is a new inflater, so only this fragment's inflater carries the wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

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
                    // Runs inside the lock after a second null check, so only one manager is ever
                    // assigned.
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
        // After a null super context with the flag true, this still returns the wrapper cached
        // earlier.
        return contextWrapper;
    }

    private void initContextWrapper() {
        // Skips rebuilding, so a reattach keeps the wrapper from the first host.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the delegate for Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ChatRoomMessageQuoteOptionsComponent component = (ChatRoomMessageQuoteOptionsComponent) generatedComponent();
            // Throws ClassCastException unless this is a ChatRoomMessageQuoteOptionsSheetFragment.
            ChatRoomMessageQuoteOptionsSheetFragment fragment = (ChatRoomMessageQuoteOptionsSheetFragment) UnsafeCasts.unsafeCast(this);
            component.inject(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity fails this check instead of quietly reusing the
        // old wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, without the activity check.
        initContextWrapper();
        injectFragment();
    }
}
