/*
 * Base activity that wires AppDownActivity into dependency injection. The constructor registers a
 * context-available listener, and when that fires injectIfNecessary casts the activity component
 * to AppDownActivityInjector and injects this activity once. The component manager is created on
 * first access under a lock, and both generatedComponent and the saved-state setup share it.
 * onCreate takes a SavedStateHandleHolder from that manager and fills its extras when it is
 * invalid; onDestroy clears it.
 */
package com.calnonia.presentation.app_down;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_AppDownActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V> implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Not synchronized; injectIfNecessary reads and sets it without a lock.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The listener is registered while the object is being built, so it is already in place when
     * the context arrives.
     */
    Hilt_AppDownActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable hook; because of the double check in getComponentManager it runs at most once
     * per activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models the component knows are built by it, and any
        // others fall back to the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily with double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
            // Set before inject runs, so a call made from inside the injection returns without
            // injecting a second time.
            injected = true;
            ((AppDownActivityInjector) generatedComponent()).inject((AppDownActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        // Stays null when the application does not implement dagger.hilt.internal.GeneratedComponentManager, because initSavedStateHandles
        // then assigns nothing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder takes the activity's default view-model creation extras, from
            // which saved-state handles can then be built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
