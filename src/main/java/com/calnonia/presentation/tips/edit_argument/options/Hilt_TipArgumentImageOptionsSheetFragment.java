package com.calnonia.presentation.tips.edit_argument.options;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import di.TipArgumentImageOptionsSheetFragmentInjector;

import th.f_2;

import v3.a_2;

import wh.c_2;
import wh.d_2;

/**
 * Base for TipArgumentImageOptionsSheetFragment: wraps the context, creates the component once and
 * injects at most once.
 */
public abstract class Hilt_TipArgumentImageOptionsSheetFragment<V extends a_2> extends BaseBottomSheetDialogFragment<V> implements wh.b_2 {
    private ContextWrapper contextWrapper;

    private boolean hasBaseContext;

    private volatile f_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null before attach when no base context was recorded, instead of wrapping null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContext() {
        // Wrapper created once; hasBaseContext records whether the context seen then was usable.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasBaseContext = ph.a_2.a(super.getContext());
        }
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    public final f_2 getComponentManager() {
        // Double-checked locking; volatile publication ensures a single manager per fragment.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        // Guard flag set first, so calls from both onAttach overloads inject only once.
        if (!injected) {
            injected = true;
            ((TipArgumentImageOptionsSheetFragmentInjector) generatedComponent()).injectFragment(((TipArgumentImageOptionsSheetFragment) d_2.a(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflater cloned with a context tied to this sheet fragment.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Accepts only a first attach or the same activity the existing wrapper is based on;
        // otherwise fails with the retained-fragment message.
        c_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
