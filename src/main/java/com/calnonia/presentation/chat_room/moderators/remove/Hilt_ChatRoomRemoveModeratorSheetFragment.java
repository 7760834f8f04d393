/*
 * Base bottom-sheet dialog fragment that connects ChatRoomRemoveModeratorSheetFragment to Hilt.
 * Attaching builds a ContextWrapper bound to this fragment, then injects once through the
 * component of a FragmentComponentManager that is created on first use. getContext hands out that
 * wrapper, and onGetLayoutInflater binds a cloned inflater to a fresh wrapper, so views inflated
 * for the sheet see the Hilt-aware context. View models are resolved through Hilt's fragment
 * factory around the default factory.
 */
package com.calnonia.presentation.chat_room.moderators.remove;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ChatRoomRemoveModeratorSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is first built; true keeps getContext
     * returning the wrapper after detach.
     */
    private boolean disableGetContext;
    /**
     * Volatile, so the double-checked locking in getComponentManager publishes the manager safely
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checking again under componentManagerLock ensures that only one manager is ever
                // stored, even if several threads race on first access.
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
            // Marked before the injector call, so injection happens once per instance even though
            // attach can reach this method twice.
            this.injected = true;

            // The component is cast to ChatRoomRemoveModeratorSheetFragmentInjector, and
            // injectFragment fills the subclass's fields.
            ChatRoomRemoveModeratorSheetFragmentInjector injector = (ChatRoomRemoveModeratorSheetFragmentInjector)this.generatedComponent();
            ChatRoomRemoveModeratorSheetFragment fragment = (ChatRoomRemoveModeratorSheetFragment)UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            // Created once from the host context; later calls keep it, and onAttach(Activity)
            // verifies that it still matches the host.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if this instance was attached before to another activity, because the stored
        // wrapper would still point at the old host.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) also invokes onAttach(Activity) for activity hosts, so this
        // body and that one can both run; the guards make the second pass a no-op.
        this.initializeContext();
        this.injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own wrapper around the parent inflater's context, separate from
        // the one getContext returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only when detached with the fix enabled; in every other case it returns the
        // wrapper, building it first if needed.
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
