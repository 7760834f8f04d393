package com.calnonia.presentation.tips.close;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

import th.g_2;

/**
 * Base for the close-tip activity. Members are injected once, as soon as a context is available.
 */
public abstract class Hilt_CloseTipActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
    private g_2 retainedState;
    private volatile th.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_CloseTipActivity() {
        // Registered in the constructor, so the listener is in place before the context arrives.
        registerContextListener();
    }

    // Injects as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                Hilt_CloseTipActivity.this.inject();
            }
        });
    }

    private void setupRetainedState() {
        // Without a wh.b_2 application, retainedState stays null and onDestroy does nothing with
        // it.
        if (getApplication() instanceof wh.b_2) {
            g_2 holder = componentManager().b();
            this.retainedState = holder;
            // The default creation extras are passed on only when holder.b() is true.
            if (holder.b()) {
                this.retainedState.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final th.a_2 componentManager() {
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
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Keeps repeated context callbacks from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((CloseTipActivityComponent) generatedComponent()).inject((CloseTipActivity) wh.d_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupRetainedState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        g_2 retainedState = this.retainedState;
        if (retainedState != null) {
            retainedState.a();
        }
    }
}
