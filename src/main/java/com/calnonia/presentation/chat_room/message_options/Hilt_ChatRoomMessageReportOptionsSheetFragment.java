/*
 * Connects the message report options sheet to Hilt. Attach builds a context wrapper from the host
 * and then injects the concrete fragment through ChatRoomMessageReportOptionsComponent. That
 * component comes from a FragmentComponentManager built lazily with double-checked locking, and
 * the injected flag stops repeat injection. The context, layout inflater and view model factory
 * are all served through Hilt wrappers tied to this fragment.
 */
package com.calnonia.presentation.chat_room.message_options;

import messageoptions.ChatRoomMessageReportOptionsComponent;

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
 * V is the view binding type, forwarded to the base bottom sheet.
 */
public abstract class Hilt_ChatRoomMessageReportOptionsSheetFragment<V extends ViewBinding>
        extends BaseBottomSheetDialogFragment<V>
        implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    private boolean hasHiltParent;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * One-way flag: set on first injection and never cleared.
     */
    private boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater is fetched first; the clone then binds it to a wrapper for this
        // fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Final, so subclasses cannot change how the component is looked up; they can only
        // override createComponentManager.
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
        // Before attach, with the flag false, there is no host to wrap, so null is returned.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper and this flag are set together, once, from the same host context.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        // The flag is set before injecting, so a failed inject is not attempted again on reattach.
        if (!injected) {
            injected = true;
            ChatRoomMessageReportOptionsComponent component = (ChatRoomMessageReportOptionsComponent) generatedComponent();
            ChatRoomMessageReportOptionsSheetFragment fragment = (ChatRoomMessageReportOptionsSheetFragment) UnsafeCasts.unsafeCast(this);
            component.inject(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Checks a previously created wrapper against the new activity; with no wrapper yet, the
        // check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Wrapper first, then injection, so getContext inside injected code returns the wrapper.
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Base attach sets the host, so the wrapper is built from the newly attached host context.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
