package com.calnonia.presentation.chat_room.message_moderation;

import moderation.ChatRoomMessageModerationComponent;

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
 * Base for the message moderation sheet. The subclass is injected once, the first time it
 * attaches.
 */
public abstract class Hilt_ChatRoomMessageModerationSheetFragment<V extends v3.a_2>
        extends BaseBottomSheetDialogFragment<V>
        implements wh.b_2 {

    private ContextWrapper contextWrapper;

    private boolean hasHiltParent;

    /**
     * volatile so a reader taking the unlocked path sees the manager only after it is fully built.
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
     * Double-checked locking means at most one manager is ever created, and there is no locking
     * after that.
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
        // Null only when the framework context is absent and no parent flag was stored by a prior
        // wrapper.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        // The first call fixes both the wrapper and hasHiltParent. Later attaches never rebuild
        // them.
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
            // The flag goes up before the component call, so repeated onAttach calls inject
            // exactly once.
            injected = true;
            ChatRoomMessageModerationComponent component = (ChatRoomMessageModerationComponent) generatedComponent();
            ChatRoomMessageModerationSheetFragment fragment = (ChatRoomMessageModerationSheetFragment) d_2.a(this);
            component.inject(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initContextWrapper so re-attaching compares with the wrapper from the first
        // attach. A different activity fails the check.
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
        // Unlike the Activity overload, this path makes no same-context check before injecting.
        initContextWrapper();
        injectFragment();
    }
}
