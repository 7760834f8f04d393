/*
 * Injects an EditArgumentFragment and gives it a context wrapper built by
 * FragmentComponentManager. Both onAttach overloads build the wrapper through initContext and then
 * call inject(). inject() casts the lazily created component to EditArgumentFragmentInjector, and
 * the injected flag limits this to once. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw host context.
 */
package com.calnonia.presentation.tips.edit_argument;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EditArgumentFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
    /**
     * Built once by initContext and then reused. getContext returns it in place of the superclass
     * context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after the superclass context becomes null.
     */
    private boolean hasBaseContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public Context getContext() {
        // With no superclass context, null is returned unless hasBaseContext was set to true.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContext() {
        if (contextWrapper == null) {
            // hasBaseContext is computed from the same superclass context in the same pass, so it
            // is fixed together with the wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Only a caller that still finds the field null while holding the lock creates the manager.
     * Every later call returns it without locking.
     */
    public final FragmentComponentManager getComponentManager() {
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
        if (!injected) {
            injected = true;
            ((EditArgumentFragmentInjector) generatedComponent()).injectFragment(((EditArgumentFragment) UnsafeCasts.unsafeCast(this)));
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
        // Clones the inflater onto a wrapped context, so views this fragment inflates see the
        // component-aware context rather than the plain host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initContext, so the check compares against the activity of
        // any earlier attach.
        ContextWrapper wrapper = contextWrapper;
        // Passes only when no wrapper exists yet or FragmentComponentManager.findActivity of it is this activity; otherwise fails
        // with the retained-fragment message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
