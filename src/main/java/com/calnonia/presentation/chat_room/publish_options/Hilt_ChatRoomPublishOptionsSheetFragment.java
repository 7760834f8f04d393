/*
 * Base class for the publish-options bottom sheet that wires it into Hilt's fragment component.
 * Attaching builds a context wrapper around the sheet and calls inject(). inject() casts the
 * lazily created component to ChatRoomPublishOptionsSheetFragmentComponent and passes it the
 * sheet. getContext(), the layout inflater and the view-model factory all route through that
 * component manager or its wrapper. A second onAttach with a different activity fails instead of
 * being silently accepted.
 */
package com.calnonia.presentation.chat_room.publish_options;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import publishoptions.ChatRoomPublishOptionsSheetFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChatRoomPublishOptionsSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
    /**
     * Built once, on the first attach, from the base context at that time. Every later
     * getContext() returns this same wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * False until the wrapper exists, so before attaching, getContext() follows the base context
     * and returns null.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Ensures the sheet is injected at most once, however many attach callbacks arrive.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured together with the wrapper and never re-read, even if the sheet attaches
            // again.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Fast path without the lock once the manager exists. The locked re-check keeps creation
        // to a single instance under contention.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast relies on the component manager's component implementing the interface from
            // the publishoptions package. If it does not, a ClassCastException surfaces here.
            ChatRoomPublishOptionsSheetFragmentComponent component = ((ChatRoomPublishOptionsSheetFragmentComponent) generatedComponent());
            ChatRoomPublishOptionsSheetFragment unsafeCasted = (ChatRoomPublishOptionsSheetFragment) UnsafeCasts.unsafeCast(this);
            component.injectFragment(unsafeCasted);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached sheet normally reports null. Only when the flag was set to true at the first
        // wrap does it keep returning the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as the fallback for view models
        // it does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The null guard in initializeComponentContext and the injected flag make this call
        // harmless when onAttach(Activity) has already done the same work.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this sheet get the context from FragmentComponentManager.createContextWrapper through the cloned inflater.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Compares the activity behind the cached wrapper with the new one. For example, attaching
        // to activity A and then to activity B throws, while reattaching to A passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
