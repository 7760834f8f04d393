/*
 * Adds dependency injection to a bottom-sheet dialog fragment. On attach it wraps the host context
 * with FragmentComponentManager, then injects the fragment once as OddsFormatSheetFragment through
 * the OddsFormatSheetFragmentComponent from a lazily built component manager. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups and inflated views resolve against
 * this fragment's component. ViewModel creation goes through DefaultViewModelFactories. The
 * wrapper and the injected flag are set on the first attach and kept for the instance's lifetime,
 * so the fragment must not be reattached to a different activity.
 */
package com.calnonia.presentation.settings.odd_format;

import app.settings.oddformat.OddsFormatSheetFragmentComponent;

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

public abstract class Hilt_OddsFormatSheetFragment<V extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetDialogFragment<V> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built from the host context on the first attach and never replaced, which lets
     * onAttach(Activity) compare a later host against the first one.
     */
    private ContextWrapper componentContext;
    /**
     * Read only once, together with the wrapper; when true, getContext keeps returning the wrapper
     * after the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so the unlocked null check in getComponentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps injection to a single run per
     * instance.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds anything, so later calls keep the wrapper even if
        // super.getContext() has since changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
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

    /**
     * Overridable hook that getComponentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a nested inject during injection
            // returns at once.
            this.injected = true;
            ((OddsFormatSheetFragmentComponent) generatedComponent()).inject((OddsFormatSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment has a null base context, and it then reports null instead of the
        // stale wrapper. When the flag is true, this branch is skipped and the wrapper is still
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Builds the wrapper if getContext runs before onAttach has done so.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory in as the delegate, so ViewModel creation is routed
        // through Hilt's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so super.getContext() is already set when the wrapper is built
        // from it.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone is bound to a wrapper around the inflater, so views inflated for this fragment
        // see its component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On the first attach the wrapper is null and the check passes. On a later attach, the
        // activity behind the stored wrapper must be this same activity, otherwise an exception is
        // thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
