package com.calnonia.presentation.tip_purchase.pending;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseDialogFragment;

import purchasecomponents.PendingPurchaseDialogFragmentComponent;

import th.f_2;

import wh.d_2;

/**
 * Base for the pending-purchase dialog. Members are injected once, on the first onAttach, through
 * the component that generatedComponent returns.
 */
public abstract class Hilt_PendingPurchaseDialogFragment<V extends v3.a_2> extends BaseDialogFragment<V>
        implements wh.b_2 {
    private ContextWrapper contextWrapper;
    private boolean disableContextWrapper;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Acts only on the first call. Later calls keep the first wrapper and flag, so both reflect
     * the context seen at first attach.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            disableContextWrapper = ph.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag unset, this returns null instead of building a wrapper
        // from a null context.
        if (super.getContext() == null && !disableContextWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    public final f_2 componentManager() {
        // Double-checked locking. The field is volatile, so a thread that skips the lock still
        // sees a fully built manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection to one pass per
        // instance.
        if (!injected) {
            injected = true;
            ((PendingPurchaseDialogFragmentComponent) generatedComponent())
                    .inject((PendingPurchaseDialogFragment) d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition is false only when a wrapper already exists and f_2.d of it is not this
        // activity.
        wh.c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        inject();
    }
}
