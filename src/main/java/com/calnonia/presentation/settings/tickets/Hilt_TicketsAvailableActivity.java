package com.calnonia.presentation.settings.tickets;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

/**
 * Base for TicketsAvailableActivity only. inject() casts this to that class, so any other subclass
 * fails there.
 */
public abstract class Hilt_TicketsAvailableActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
    /**
     * volatile lets the double-checked locking below give other threads a fully built manager.
     */
    private volatile th.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private th.g_2 savedStateHandleHolder;

    Hilt_TicketsAvailableActivity() {
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        registerInjectOnContextAvailable();
    }

    private void registerInjectOnContextAvailable() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                Hilt_TicketsAvailableActivity.this.inject();
            }
        });
    }

    private void initializeSavedStateHandleHolder() {
        // If the application does not implement wh.b_2, the holder stays null and onDestroy skips
        // it.
        if (getApplication() instanceof wh.b_2) {
            th.g_2 savedStateHandleHolder = getComponentManager().b();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final th.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected th.a_2 createComponentManager() {
        return new th.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a repeated callback does nothing and a failed inject is not
        // retried.
        this.injected = true;
        ((TicketsAvailableActivityComponent) generatedComponent()).inject((TicketsAvailableActivity) wh.d_2.a(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initializeSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        th.g_2 activityRetainedComponentManager = this.savedStateHandleHolder;
        // Null when onCreate did not set it, as above.
        if (activityRetainedComponentManager != null) {
            activityRetainedComponentManager.a();
        }
    }
}
