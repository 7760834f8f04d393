/*
 * Connects BrariVexActivity to its Hilt activity component. A listener added in the constructor
 * calls inject when a context becomes available. inject casts the component to
 * BrariVexActivityInjector and fills in the subclass. After super.onCreate, the saved-state holder
 * is taken from the same component manager, and onDestroy clears it. One component manager, built
 * lazily under a lock, serves generatedComponent, injection and the holder setup.
 */
package com.calnonia.presentation.brarivex;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_BrariVexActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V> implements dagger.hilt.internal.GeneratedComponentManager {

    private SavedStateHandleHolder savedStateHandleHolder;

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The listener has to be registered here in the constructor so that it is already in place
     * when the context becomes available.
     */
    Hilt_BrariVexActivity() {
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only an application implementing dagger.hilt.internal.GeneratedComponentManager gets a holder; otherwise the field stays null,
        // and onDestroy skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each building a manager.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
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
        // Hilt's activity factory receives the factory that super would return and wraps it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the cast and the injector call, so any later call does
            // nothing, even if this one threw.
            injected = true;
            BrariVexActivityInjector injector = ((BrariVexActivityInjector) generatedComponent());
            BrariVexActivity unsafeThis = (BrariVexActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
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
        // This is null if onCreate never set it or the application is not a dagger.hilt.internal.GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
