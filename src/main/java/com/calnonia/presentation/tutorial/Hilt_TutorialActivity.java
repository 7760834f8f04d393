/*
 * Base class that connects the tutorial activity to Hilt injection. The constructor registers a
 * context-available listener whose callback injects TutorialActivity, through the
 * TutorialActivityInjector view of an ActivityComponentManager built on first use. onCreate then
 * fetches the saved-state handle holder from that manager when the application exposes a
 * component, and onDestroy clears the holder.
 */
package com.calnonia.presentation.tutorial;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TutorialActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
    /**
     * Stays null when the application does not implement GeneratedComponentManager, which is why
     * onDestroy checks it before use.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    /**
     * Guards inject so it runs only once, even if the context callback fires more than once.
     */
    private boolean injected;

    Hilt_TutorialActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so it is in place before any context becomes available;
        // injection runs from that callback, not from onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TutorialActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandles() {
        // The holder is fetched only when the application itself exposes a component.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder is given the activity's default ViewModel creation extras; a valid
            // one keeps its current state.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock, so concurrent first callers create just one manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory, so ViewModels are created through
        // Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // Set before the injection call, so any repeat returns at once.
        this.injected = true;
        ((TutorialActivityInjector) generatedComponent()).inject((TutorialActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after the superclass onCreate, by which point the listener has already had its
        // chance to inject.
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when initSavedStateHandles skipped the holder, so there is nothing to clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
