package com.calnonia.presentation.chat_room.profile;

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

public abstract class Hilt_ChatRoomProfileRalrivioFragment<V extends v3.a_2> extends BaseFragment<V> implements b_2 {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile f_2 componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            disableGetContextFix = ph.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        // The field is volatile and checked again under the lock, so threads share exactly one
        // instance.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeat call does nothing.
            injected = true;
            ChatRoomProfileFragmentComponent component = ((ChatRoomProfileFragmentComponent) generatedComponent());
            ChatRoomProfileRalrivioFragment unsafeCasted = (ChatRoomProfileRalrivioFragment) d_2.a(this);
            component.injectFragment(unsafeCasted);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless disableGetContextFix was set at first init. In
        // that case the first wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    /**
     * Both onAttach overloads call initializeComponentContext and inject, so one attach may run
     * them twice; the null check and the injected flag make the repeats do nothing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This reads the field before initializing, so the check compares the earlier attach with
        // this activity. On the first attach the field is null and the check passes.
        ContextWrapper componentContext = this.componentContext;
        c_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
