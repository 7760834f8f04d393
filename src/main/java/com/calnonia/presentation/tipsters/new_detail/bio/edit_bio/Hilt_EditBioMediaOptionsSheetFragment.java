/*
 * Base for EditBioMediaOptionsSheetFragment that adds Hilt field injection to a bottom sheet
 * dialog fragment. Either onAttach overload builds a context wrapper from the host context and
 * then calls inject. inject casts the lazily created component to
 * EditBioMediaOptionsSheetFragmentInjector and fills the subclass once. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups and inflated views reach the sheet's
 * component. The ViewModel factory is wrapped so Hilt can supply ViewModels.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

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

public abstract class Hilt_EditBioMediaOptionsSheetFragment<V extends ViewBinding>
        extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach or getContext call that has a host context, then kept for the
     * fragment's lifetime.
     */
    private ContextWrapper contextWrapper;

    /**
     * Captured together with the wrapper; while false, getContext returns null if the sheet has no
     * host context.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so the sheet's fields are filled only once even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking on the volatile field: one manager is created under
     * componentManagerLock and reused by every later call.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    @Override
    public Context getContext() {
        // Example: when the sheet is detached and the flag is false, this returns null instead of
        // building a wrapper around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper context so views it inflates resolve to the
        // sheet's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Once a wrapper exists, a later attach must come from the same activity; a different
        // activity fails the check.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // No-op after the first attach, so the original wrapper stays in place.
        initContextWrapper();
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((EditBioMediaOptionsSheetFragmentInjector) generatedComponent())
                    .inject(((EditBioMediaOptionsSheetFragment) UnsafeCasts.<EditBioMediaOptionsSheetFragment>unsafeCast(this)));
        }
    }
}
