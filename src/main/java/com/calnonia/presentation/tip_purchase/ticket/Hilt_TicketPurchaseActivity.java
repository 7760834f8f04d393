package com.calnonia.presentation.tip_purchase.ticket;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

import th.g_2;

/**
 * Base for the ticket purchase activity. Members are injected once, when a context first becomes
 * available.
 */
public abstract class Hilt_TicketPurchaseActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
    private g_2 retainedState;
    private volatile th.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_TicketPurchaseActivity() {
        // Registered in the constructor, so the listener exists before the activity receives its
        // context.
        registerContextListener();
    }

    // Injects as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                Hilt_TicketPurchaseActivity.this.inject();
            }
        });
    }

    private void setupRetainedState() {
        // If the application does not implement wh.b_2, retainedState stays null and onDestroy
        // skips it.
        if (getApplication() instanceof wh.b_2) {
            g_2 holder = componentManager().b();
            this.retainedState = holder;
            // The creation extras are handed over only when holder.b() is true.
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
        // Guards against a repeated context callback injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((TicketPurchaseActivityComponent) generatedComponent()).inject((TicketPurchaseActivity) wh.d_2.a(this));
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
        // Null when the application check in setupRetainedState failed.
        if (retainedState != null) {
            retainedState.a();
        }
    }
}
