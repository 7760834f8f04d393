/*
 * Adds Hilt injection to an activity through an ActivityComponentManager that is created lazily
 * under a lock. The constructor registers a listener that calls inject once a context is
 * available. inject casts the generated component to TicketPurchaseActivityComponent and applies
 * it to the concrete TicketPurchaseActivity, at most once per instance. After super.onCreate, the
 * activity stores the manager's SavedStateHandleHolder, and onDestroy clears it.
 */
package com.calnonia.presentation.tip_purchase.ticket;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_TicketPurchaseActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V> implements dagger.hilt.internal.GeneratedComponentManager {
    private SavedStateHandleHolder retainedState;
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the activity receives its
     * context. Package-private access limits subclasses to this package.
     */
    Hilt_TicketPurchaseActivity() {
        registerContextListener();
    }

    // Injects as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TicketPurchaseActivity.this.inject();
            }
        });
    }

    private void setupRetainedState() {
        // If the application does not implement dagger.hilt.internal.GeneratedComponentManager, retainedState stays null and onDestroy
        // skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // This may be the first componentManager call, in which case the manager is created
            // here.
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.retainedState = holder;
            // The creation extras are handed over only when holder.isInvalid() is true.
            if (holder.isInvalid()) {
                this.retainedState.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * The volatile field plus a re-check under componentManagerLock mean that concurrent first
     * calls still create a single manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag turns any later call into a no-op, so only the first call reaches the
        // component.
        if (!this.injected) {
            this.injected = true;
            ((TicketPurchaseActivityComponent) generatedComponent()).inject((TicketPurchaseActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        // clear runs after super.onDestroy, once the superclass has finished its own teardown.
        SavedStateHandleHolder retainedState = this.retainedState;
        if (retainedState != null) {
            retainedState.clear();
        }
    }
}
