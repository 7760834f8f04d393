package com.calnonia.presentation.tips.edit_argument;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base for EditArgumentFragment: wraps its context, creates the component manager once and injects
 * members at most once per instance.
 */
public abstract class Hilt_EditArgumentFragment<V extends v3.a_2> extends BaseFragment<V> implements b_2 {
    private ContextWrapper contextWrapper;

    private boolean hasBaseContext;

    private volatile f_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, with no base context seen earlier, return null instead of wrapping a null
        // context.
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
        // The wrapper is built only once, so later calls keep the first context;
        // onAttach(Activity) compares against it.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasBaseContext = ph.a_2.a(super.getContext());
        }
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    public final f_2 getComponentManager() {
        // Double-checked locking: the volatile field lets other threads see a fully created
        // manager without always taking the lock.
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
        // Both onAttach overloads call this, and the flag set first keeps injection to a single
        // run.
        if (!injected) {
            injected = true;
            ((EditArgumentFragmentInjector) generatedComponent()).injectFragment(((EditArgumentFragment) d_2.a(this)));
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
        // Inflated views get a context tied to this fragment, not the raw inflater context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes only when no wrapper exists yet or f_2.d of it is this activity; otherwise fails
        // with the retained-fragment message.
        c_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
