/*
 * Supplies the Hilt plumbing for the message moderation bottom sheet. The first onAttach builds a
 * context wrapper. It then asks the lazily created FragmentComponentManager for its component,
 * casts it to ChatRoomMessageModerationComponent and injects the concrete fragment; later attaches
 * skip injection. getContext returns that wrapper, onGetLayoutInflater clones the inflater around
 * a similar one, and view models are created through Hilt's fragment factory.
 */
package com.calnonia.presentation.chat_room.message_moderation;

import moderation.ChatRoomMessageModerationComponent;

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

public abstract class Hilt_ChatRoomMessageModerationSheetFragment<V extends ViewBinding>
        extends BaseBottomSheetDialogFragment<V>
        implements GeneratedComponentManager {

    /**
     * Lazily filled by initContextWrapper and never reset, so one wrapper serves the fragment's
     * whole life.
     */
    private ContextWrapper contextWrapper;

    private boolean hasHiltParent;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component call, so injection is not retried even if inject throws.
     */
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
        // Resolves through getComponentManager, so the first call here also creates the manager.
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
        // Returns null only when the host context is null and the flag has not been set true.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records what FragmentGetContextFix.isFragmentGetContextFixDisabled reports for the
            // host, for getContext's null check.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ChatRoomMessageModerationComponent component = (ChatRoomMessageModerationComponent) generatedComponent();
            ChatRoomMessageModerationSheetFragment fragment = (ChatRoomMessageModerationSheetFragment) UnsafeCasts.unsafeCast(this);
            component.inject(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to another activity fails here rather than keeping the old wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection follows wrapper setup, the same order as in the Context overload below.
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // This path also runs when the host calls only the Context form; the injected flag keeps
        // the two paths from injecting twice.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
