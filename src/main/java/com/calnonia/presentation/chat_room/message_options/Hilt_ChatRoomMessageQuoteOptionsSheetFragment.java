package com.calnonia.presentation.chat_room.message_options;

import messageoptions.ChatRoomMessageQuoteOptionsComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import th.f_2;

import wh.c_2;
import wh.d_2;

/**
 * Base for the message quote options sheet. The subclass is injected once, at its first attach.
 */
public abstract class Hilt_ChatRoomMessageQuoteOptionsSheetFragment<V extends v3.a_2>
        extends BaseBottomSheetDialogFragment<V>
        implements wh.b_2 {

    private ContextWrapper contextWrapper;

    private boolean hasHiltParent;

    /**
     * volatile lets the fast path skip the lock without ever reading a half-initialised manager.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: only one manager is built per fragment, and later calls take no
     * lock.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Null only when no framework context exists and no parent flag was kept from a prior
        // wrapper.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        // Runs once. Later attaches reuse the first wrapper and the first hasHiltParent result.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasHiltParent = ph.a_2.a(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set ahead of the component call, so repeated onAttach calls never inject
            // twice.
            injected = true;
            ChatRoomMessageQuoteOptionsComponent component = (ChatRoomMessageQuoteOptionsComponent) generatedComponent();
            ChatRoomMessageQuoteOptionsSheetFragment fragment = (ChatRoomMessageQuoteOptionsSheetFragment) d_2.a(this);
            component.inject(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Saved before initContextWrapper, so a re-attach is measured against the original
        // wrapper. A different activity fails.
        ContextWrapper wrapper = contextWrapper;
        c_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
