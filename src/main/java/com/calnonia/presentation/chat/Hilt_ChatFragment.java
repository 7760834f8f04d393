package com.calnonia.presentation.chat;

import chat.ChatFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import th.f_2;

import v3.a_2;

import wh.d_2;

/**
 * Base for ChatFragment. Its component must implement ChatFragment_GeneratedInjector, and
 * injection happens at most once per instance.
 */
public abstract class Hilt_ChatFragment<V extends a_2> extends BaseFragment<V> implements wh.b_2 {
    private volatile th.f_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // Runs only once. Later calls keep the first wrapper and flag even if super.getContext()
        // changes.
        if (componentContext == null) {
            componentContext = th.f_2.b(super.getContext(), this);
            disableGetContextFix = ph.a_2.a(super.getContext());
        }
    }

    // Created lazily with double-checked locking.
    public final f_2 getComponentManager() {
        // The volatile read plus a recheck under the lock means racing threads create only one
        // manager.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting so a second onAttach call does not inject again.
            injected = true;
            ((ChatFragment_GeneratedInjector) generatedComponent()).injectChatFragment((ChatFragment) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag captured at first init is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the new context, so the parent's inflater is not altered.
        return inflater.cloneInContext(
                f_2.c(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before init, so null means this is the first attach.
        ContextWrapper wrapper = componentContext;
        // In case of multiple attach with the same context.
        wh.c_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }
}
