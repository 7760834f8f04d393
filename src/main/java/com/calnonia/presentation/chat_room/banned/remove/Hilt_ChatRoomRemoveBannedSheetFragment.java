package com.calnonia.presentation.chat_room.banned.remove;

import app.status.ChatRoomRemoveBannedCallback;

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
 * Base for the remove-banned sheet. The subclass gets its dependencies once, on the first attach.
 */
public abstract class Hilt_ChatRoomRemoveBannedSheetFragment<V extends v3.a_2>
        extends BaseBottomSheetDialogFragment<V>
        implements wh.b_2 {

    private ContextWrapper contextWrapper;

    private boolean hasHiltParent;

    /**
     * volatile pairs with the unlocked null check, so no thread can see a half-built manager.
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
     * Double-checked locking gives at most one manager per fragment. Once the manager exists, the
     * lock is skipped.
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
        // Returns null only when there is no framework context and no parent flag was recorded
        // earlier.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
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
            // The flag is set before the component call, so a second onAttach never repeats it.
            injected = true;
            ((ChatRoomRemoveBannedCallback) generatedComponent()).onBannedRemoved((ChatRoomRemoveBannedSheetFragment) d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so a re-attach is compared with the first wrapper. A
        // different activity fails the check.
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
