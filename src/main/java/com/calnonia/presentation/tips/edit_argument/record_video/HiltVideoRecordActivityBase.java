package com.calnonia.presentation.tips.edit_argument.record_video;

import base.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

/**
 * Base for TipArgumentVideoRecordActivity: lazy component manager and one-time injection when the
 * context appears.
 */
public abstract class HiltVideoRecordActivityBase<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
    private volatile th.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private g_2 componentSaver;

    HiltVideoRecordActivityBase() {
        // Registered in the constructor so injection is hooked before the context becomes
        // available in onCreate.
        setupContextListener();
    }

    protected th.a_2 createComponentManager() {
        return new th.a_2(this);
    }

    public final th.a_2 getComponentManager() {
        // Double-checked locking over a volatile field keeps manager creation to one instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            // Flag set first, so injection happens at most once per activity instance.
            injected = true;
            ((VideoRecordActivityInjector) generatedComponent()).injectActivity(((TipArgumentVideoRecordActivity) wh.d_2.a(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfApplicable();
    }

    private void injectIfApplicable() {
        // Saver used only when the application implements wh.b_2; the creation extras are passed
        // only when its b() returns true.
        if (getApplication() instanceof wh.b_2) {
            componentSaver = getComponentManager().b();
            if (componentSaver.b()) {
                componentSaver.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentSaver != null) {
            // Null unless onCreate obtained a saver.
            componentSaver.a();
        }
    }
}
