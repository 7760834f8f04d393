/*
 * Connects a grouped-notifications bottom sheet fragment to Hilt injection. On the first attach it
 * wraps the host context and fetches the component from a lazily created FragmentComponentManager.
 * It casts that component to the injector interface and injects the concrete subclass a single
 * time. The wrapped context is what getContext returns and what the layout inflater is cloned
 * with, so views can reach the fragment's component.
 */
package com.calnonia.presentation.chat.notifications;

import notifications.ChatGroupedNotificationsSheetFragment_GeneratedInjector;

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

public abstract class Hilt_ChatGroupedNotificationsSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
    private ContextWrapper baseContext;
    // True when the fragment getContext() fix is disabled
    private boolean parentContextAvailable;

    private final Object componentLock = new Object();

    /**
     * Volatile, so the double-checked locking in getComponentManager lets other threads see only a
     * fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call injectFragment, and the framework's onAttach(Context) also
     * invokes onAttach(Activity) for activity hosts. Because this flag is never cleared, injection
     * happens once.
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
            ChatGroupedNotificationsSheetFragment_GeneratedInjector injector = ((ChatGroupedNotificationsSheetFragment_GeneratedInjector)generatedComponent());
            ChatGroupedNotificationsSheetFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectChatGroupedNotificationsSheetFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // parentContextAvailable stays false until initializeContext first runs, so the method
        // returns null before attach. If the fix is disabled, the saved wrapper keeps being
        // returned after detach, once super.getContext() is null again.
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
        // The clone carries a wrapper tied to this fragment, so any view inflated through it can
        // look up the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // When super.onAttach(context) routes here, baseContext is still null on the first attach,
        // so the check passes. A repeat attach passes only if the wrapper resolves to this same
        // activity; a different activity makes the check throw.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

}
