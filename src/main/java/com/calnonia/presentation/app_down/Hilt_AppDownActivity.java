package com.calnonia.presentation.app_down;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import g.b_2;

import th.g_2;

/**
 * Base for AppDownActivity. Injection runs from a context-available listener, not from onCreate.
 */
public abstract class Hilt_AppDownActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
    private volatile th.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private g_2 savedStateHandleHolder;

    Hilt_AppDownActivity() {
        // Registered in the constructor so the listener exists before the context is first made
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected th.a_2 createComponentManager() {
        return new th.a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily with double-checked locking.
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

    protected void injectIfNecessary() {
        if (!injected) {
            // Flag first, so repeated context callbacks inject only once.
            injected = true;
            ((AppDownActivityInjector) generatedComponent()).inject((AppDownActivity) wh.d_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application does not implement wh.b_2, because initSavedStateHandles
        // then assigns nothing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof wh.b_2) {
            savedStateHandleHolder = getComponentManager().b();
            // Extras are handed over only when b() reports true.
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }
}
