package com.calnonia.presentation.tips.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import tipcomponents.TipPremiumInfoForRalrivioSheetComponent;

import th.f_2;

import wh.c_2;
import wh.d_2;

/**
 * Base for the premium info bottom sheet. Members are injected once, on first attach, through the
 * component from generatedComponent.
 */
public abstract class Hilt_TipPremiumInfoForRalrivioSheetFragment<V extends v3.a_2> extends BaseBottomSheetDialogFragment<V> implements wh.b_2 {
    private ContextWrapper contextWrapper;
    private boolean disableContextWrapper;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Only the first call builds the wrapper and reads the flag. Later calls leave both unchanged.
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
        // Returns null while detached, unless the flag read at first attach is set.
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
        // Double-checked locking. Because the field is volatile, a reader skipping the lock sees a
        // complete manager.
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
        // Both onAttach overloads reach here, and the flag keeps injection to a single pass.
        if (!injected) {
            injected = true;
            ((TipPremiumInfoForRalrivioSheetComponent) generatedComponent())
                    .inject((TipPremiumInfoForRalrivioSheetFragment) d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition is false only when a wrapper exists and f_2.d of it differs from this
        // activity.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        inject();
    }
}
