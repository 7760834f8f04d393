/*
 * Gives GuaranteeTipPriceEditSheetFragment Hilt injection on top of the bottom-sheet base. On
 * attach, a wrapped host context is built once, and inject gets the fragment component from a
 * lazily created FragmentComponentManager, casts it to EditSheetComponent and passes it the
 * fragment. getContext and the cloned layout inflater both hand out that wrapper, and the default
 * view model factory is routed through Hilt. Re-attaching to a different activity fails the check
 * in onAttach(Activity).
 */
package com.calnonia.presentation.premium.guarantee_price;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.presentation.premium.sheet.EditSheetComponent;

public abstract class Hilt_GuaranteeTipPriceEditSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Component-aware wrapper over the host context. It is null before the first attach or
     * getContext call and is reused afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Copied from the getContext fix flag when the wrapper is created. While it is false, an
     * unattached fragment gets null from getContext.
     */
    private boolean contextIsHilt;
    /**
     * Volatile, so the lock-free read in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Stays true once set, so the component injects this sheet only once, however many times
     * onAttach runs.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Builds the wrapper on first use only. A later host context is never rewrapped.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
        }
    }

    public final FragmentComponentManager componentManager() {
        // The first check avoids locking on the common path; the second, made under the lock,
        // keeps creation to a single manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Override point for a different manager. It runs only once per instance, under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Marking before the call makes any nested or later inject call a no-op.
            injected = true;
            ((EditSheetComponent)generatedComponent()).injectFragment((GuaranteeTipPriceEditSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override()
    public Context getContext() {
        // Not attached yet: return null unless the getContext fix is disabled, else hand out the component context.
        if (super.getContext() == null && !contextIsHilt) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override()
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base default factory, so injected view models resolve
        // for this sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override()
    public void onAttach(Context context) {
        // The base attach runs first, so super.getContext is the new host when
        // initializeComponentContext reads it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override()
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries the component-aware context, so inflated views can reach
        // this fragment's bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings(value = {"unchecked", "rawtypes"})
    @Override()
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Allows a first attach or a repeat attach to the same activity. A wrapper bound to
        // another activity fails here with the given message.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
