package com.calnonia.presentation.brarivex;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

public abstract class Hilt_BrariVexActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {

    private g_2 savedStateHandleHolder;

    private volatile th.a_2 activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_BrariVexActivity() {
        // Registering here means injection runs when a context first becomes available, without
        // subclasses calling inject().
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only an application implementing wh.b_2 gets a holder; otherwise the field stays null,
        // and onDestroy skips it.
        if (getApplication() instanceof wh.b_2) {
            savedStateHandleHolder = componentManager().b();
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final th.a_2 componentManager() {
        // Double-checked locking on the volatile field keeps a single manager across threads.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected th.a_2 createComponentManager() {
        return new th.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Guards against the context listener firing more than once.
        if (!injected) {
            injected = true;
            BrariVexActivityInjector injector = ((BrariVexActivityInjector) generatedComponent());
            BrariVexActivity unsafeThis = (BrariVexActivity) wh.d_2.a(this);
            injector.injectBrariVexActivity(unsafeThis);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null if onCreate never set it or the application is not a wh.b_2.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
