package com.calnonia.presentation.chat_room.username;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

import wh.b_2;
import wh.d_2;

/**
 * Base for the chat room user name activity. Injection is triggered from a listener registered in
 * the constructor.
 */
public abstract class ChatRoomUserNameActivityBase<V extends v3.a_2> extends BaseActivity<V> implements b_2 {

    private g_2 savedStateHandleHolder;
    private volatile th.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registering in the constructor means the listener exists before any context becomes
     * available, so injection cannot be missed.
     */
    ChatRoomUserNameActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    // Sets up the saved state holder only when the application provides a generated component.
    private void initSavedStateHandleHolder() {
        // When the application does not implement b_2, savedStateHandleHolder stays null and
        // onDestroy skips it.
        if (getApplication() instanceof b_2) {
            savedStateHandleHolder = getComponentManager().b();
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking on a volatile field, so createComponentManager runs at most once.
     */
    public final th.a_2 getComponentManager() {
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
    protected th.a_2 createComponentManager() {
        return new th.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so further listener callbacks never inject again.
        if (!injected) {
            injected = true;
            ((ChatRoomUserNameActivityInjector) generatedComponent())
                    .injectActivity((ChatRoomUserNameActivity) d_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initSavedStateHandleHolder skipped setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
