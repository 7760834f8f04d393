/*
 * Base fragment that connects ChatRoomProfileModeratorsFragment to Hilt. On attach, it first wraps
 * the host context in a ContextWrapper bound to this fragment. It then injects once through the
 * component of a lazily created FragmentComponentManager. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater into a new wrapper, so both callers and inflated views
 * get the Hilt-aware context. View models are built through Hilt's fragment factory, which wraps
 * the default factory.
 */
package com.calnonia.presentation.chat_room.moderators;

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

public abstract class Hilt_ChatRoomProfileModeratorsFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Volatile, so the double-checked read in getComponentManager never sees a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when it is true, getContext keeps
     * returning the wrapper after the fragment detaches.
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
            this.injected = true;

            ChatRoomProfileModeratorsFragmentInjector injector = (ChatRoomProfileModeratorsFragmentInjector)this.generatedComponent();
            ChatRoomProfileModeratorsFragment fragment = (ChatRoomProfileModeratorsFragment)UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    private void initializeContext() {
        // The wrapper is built only once, so later attaches reuse the first one;
        // onAttach(Activity) checks that it still belongs to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws if a wrapper already exists for a different activity, which happens when this
        // fragment instance is attached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) also calls the deprecated onAttach(Activity) when the host is
        // an activity, so both overrides can run for one attach; the null and injected checks make
        // the second run a no-op.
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
        // Returns null only while the fragment is detached and the fix is enabled; otherwise it
        // builds the wrapper on first use and returns it.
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
