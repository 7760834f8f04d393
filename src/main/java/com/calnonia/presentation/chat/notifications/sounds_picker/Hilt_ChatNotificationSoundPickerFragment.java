/*
 * Plugs a sound-picker bottom sheet fragment into Hilt injection. The first attach wraps the host
 * context and obtains the component through a lazily built FragmentComponentManager. The component
 * is cast to the injector interface, which injects the concrete subclass once. getContext and
 * onGetLayoutInflater both expose the wrapped context, so views and lookups resolve against this
 * fragment's component.
 */
package com.calnonia.presentation.chat.notifications.sounds_picker;

import soundpicker.ChatNotificationSoundPickerFragment_GeneratedInjector;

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

public abstract class Hilt_ChatNotificationSoundPickerFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
    private ContextWrapper baseContext;
    // True when the fragment getContext() fix is disabled
    private boolean parentContextAvailable;

    private final Object componentLock = new Object();

    /**
     * Declared volatile so that the double-checked locking in getComponentManager hands other
     * threads a completely built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * injectFragment is called from both onAttach overloads, and the framework's onAttach(Context)
     * also calls onAttach(Activity) when an activity is the host. The flag is never reset, so
     * injection runs once.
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
            ChatNotificationSoundPickerFragment_GeneratedInjector injector = ((ChatNotificationSoundPickerFragment_GeneratedInjector)generatedComponent());
            ChatNotificationSoundPickerFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectChatNotificationSoundPickerFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and parentContextAvailable is still
        // false, so null comes back. With the fix disabled, the kept wrapper continues to be
        // returned after detach, when super.getContext() is null.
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
        // Clones the inflater with a wrapper bound to this fragment, so views inflated from it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // Reached through super.onAttach(context), this sees a null baseContext on the first
        // attach, so the check passes. A later attach succeeds only when the wrapper's activity
        // matches this one; otherwise the check throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

}
