/*
 * Base fragment that connects ChatRoomAddModeratorFragment to Hilt. On either onAttach overload,
 * it builds a fragment-bound ContextWrapper around the host context, then injects once through the
 * component of a lazily created FragmentComponentManager. getContext returns that wrapper instead
 * of the raw context. onGetLayoutInflater clones the inflater into a fresh wrapper, so inflated
 * views resolve through Hilt as well. View models come from Hilt's fragment factory layered over
 * the default factory.
 */
package com.calnonia.presentation.chat_room.moderators.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ChatRoomAddModeratorFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Volatile, so that the unsynchronized null check in getComponentManager can safely return a
     * manager another thread created.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set together with the wrapper; when true, getContext returns the wrapper even while
     * super.getContext() is null.
     */
    private boolean disableGetContext;
    private boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // Setting the flag before injecting keeps the two onAttach calls of a single attach
            // from injecting twice.
            this.injected = true;

            ChatRoomAddModeratorFragmentInjector injector = (ChatRoomAddModeratorFragmentInjector)this.generatedComponent();
            ChatRoomAddModeratorFragment fragment = (ChatRoomAddModeratorFragment)UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    private void initializeContext() {
        // The null guard means the wrapper and the flag are computed only at the first attach or
        // the first getContext call.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws when a wrapper already exists for a different activity, so a fragment instance
        // kept across a host change fails here instead of keeping the old context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload also runs for activity hosts, since Fragment.onAttach(Context) forwards to
        // onAttach(Activity); the guards make the repeat harmless.
        this.initializeContext();
        this.injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null comes back only while the fragment is detached and the fix is enabled; otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
