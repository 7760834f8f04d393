/*
 * Wires a bottom sheet fragment into Hilt. A lazily built FragmentComponentManager supplies the
 * generated component, the context and layout inflater are wrapped so lookups reach this fragment,
 * and view models come from Hilt's fragment factory. On attach, the wrapper is set up first, and
 * then the component is handed this fragment once per instance.
 */
package com.calnonia.presentation.chat_room.banned.remove;

import app.status.ChatRoomRemoveBannedCallback;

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

public abstract class Hilt_ChatRoomRemoveBannedSheetFragment<V extends ViewBinding>
        extends BaseBottomSheetDialogFragment<V>
        implements GeneratedComponentManager {

    /**
     * Created at most once, on attach or on the first getContext call that has a host, and then
     * reused.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix when the wrapper is first created; it stays false until then.
     */
    private boolean hasHiltParent;

    private volatile FragmentComponentManager componentManager;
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
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: if two threads both see null, only the one that wins the lock
        // and still sees null creates the manager.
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
        // Before the first attach this yields null; once the flag is true, the cached wrapper is
        // returned even after the host context is gone.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        // Both onAttach overloads reach here, so the flag limits the component call to one run per
        // instance.
        if (!injected) {
            injected = true;
            ((ChatRoomRemoveBannedCallback) generatedComponent()).onBannedRemoved((ChatRoomRemoveBannedSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must point to this same activity, or the check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one checks no activity match.
        initContextWrapper();
        injectFragment();
    }
}
