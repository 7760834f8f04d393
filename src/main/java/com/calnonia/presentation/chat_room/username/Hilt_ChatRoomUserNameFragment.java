package com.calnonia.presentation.chat_room.username;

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
 * Base for the chat room user name fragment. It keeps one wrapped context, one component manager
 * and a one-time injection flag per instance.
 */
public abstract class Hilt_ChatRoomUserNameFragment<V extends v3.a_2> extends BaseFragment<V> implements b_2 {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Creates the component context on first use.
    private void ensureComponentContext() {
        // The wrapper and disableGetContextFix are made once, from the first attached context, and
        // are kept for the rest of the instance's life.
        if (componentContext == null) {
            componentContext =
                    f_2.b(super.getContext(), this);
            disableGetContextFix = ph.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * lock lets createComponentManager run at most once.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Override to provide a different component manager. */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // The flag is set before injecting, so repeated onAttach calls, or a call that throws,
        // never inject a second time.
        if (!injected) {
            injected = true;
            ((ChatRoomUserNameFragmentInjector) generatedComponent()).injectFragment((ChatRoomUserNameFragment) d_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless disableGetContextFix was already set true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A repeat attach must come from the activity matched by the existing wrapper, because the
        // wrapper is never rebuilt.
        c_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        inject();
    }
}
