/*
 * Hooks a bottom sheet fragment into Hilt injection. On the first attach it wraps the host context
 * and gets the component from a lazily built FragmentComponentManager. It casts that component to
 * the injector interface and injects the concrete subclass once. getContext and
 * onGetLayoutInflater both hand out the wrapped context, so views and lookups reach this
 * fragment's component.
 */
package com.calnonia.presentation.chat.edit_options;

import editoptions.ChatMessageOptionsForTipsterSheetFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatMessageOptionsForRalrivioSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
    private ContextWrapper baseContext;
    // True when the fragment getContext() fix is disabled
    private boolean parentContextAvailable;

    private final Object componentLock = new Object();

    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call injectFragment, and the framework's onAttach(Context) also
     * calls onAttach(Activity) when an activity hosts the fragment. This flag is never reset, so
     * injection runs only once.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ChatMessageOptionsForTipsterSheetFragment_GeneratedInjector injector = ((ChatMessageOptionsForTipsterSheetFragment_GeneratedInjector)generatedComponent());
            ChatMessageOptionsForRalrivioSheetFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectChatMessageOptionsForRalrivioSheetFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and parentContextAvailable is still
        // false, so null is returned. Once initializeContext has run with the fix disabled, the
        // stored wrapper is still returned after detach, when super.getContext() goes back to
        // null.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        } else {
            initializeContext();
            return baseContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper bound to this fragment, so views inflated from it
        // can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // When this is reached through super.onAttach(context), baseContext is still null on the
        // first attach, so the check passes. A later attach passes only if the wrapper's activity
        // is this same activity; otherwise the check throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

}
