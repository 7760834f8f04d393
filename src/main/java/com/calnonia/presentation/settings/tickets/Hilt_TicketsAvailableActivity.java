/*
 * Adds dependency injection to an activity. The constructor registers a listener that injects the
 * activity once as TicketsAvailableActivity, using the TicketsAvailableActivityComponent from a
 * lazily built ActivityComponentManager, as soon as the activity gets a context. After
 * super.onCreate, the manager's SavedStateHandleHolder is fetched and, if invalid, given the
 * default ViewModel creation extras. onDestroy clears that holder, and ViewModel creation goes
 * through DefaultViewModelFactories.
 */
package com.calnonia.presentation.settings.tickets;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

public abstract class Hilt_TicketsAvailableActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile so the first, unlocked check in getComponentManager never sees a partly built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to one run even if the context-available callback fires more than once.
     */
    private boolean injected = false;
    /**
     * Null until onCreate sets it, and stays null when the application is not a
     * GeneratedComponentManager.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    Hilt_TicketsAvailableActivity() {
        // Registering here, before any lifecycle call, ensures the listener is in place when the
        // context first becomes available.
        registerInjectOnContextAvailable();
    }

    private void registerInjectOnContextAvailable() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TicketsAvailableActivity.this.inject();
            }
        });
    }

    private void initializeSavedStateHandleHolder() {
        // If the application does not implement dagger.hilt.internal.GeneratedComponentManager, the holder stays null and onDestroy skips
        // it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Only an invalid holder is given extras; a valid holder is left unchanged.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook, called at most once per instance through getComponentManager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate inside the factory that
        // DefaultViewModelFactories builds for the activity.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // Marked before the component call, so a re-entrant inject cannot run injection twice.
        this.injected = true;
        ((TicketsAvailableActivityComponent) generatedComponent()).inject((TicketsAvailableActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the component manager already exists whenever the listener
        // has injected.
        initializeSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedComponentManager = this.savedStateHandleHolder;
        // The null check covers activities whose application is not a GeneratedComponentManager,
        // where onCreate left the holder unset.
        if (activityRetainedComponentManager != null) {
            activityRetainedComponentManager.clear();
        }
    }
}
