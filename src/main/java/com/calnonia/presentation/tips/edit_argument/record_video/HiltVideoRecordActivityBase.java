/*
 * Injects dependencies into a TipArgumentVideoRecordActivity and ties a saved-state holder to its
 * lifecycle. The constructor registers a context-available listener that calls inject(). inject()
 * casts the lazily created component to VideoRecordActivityInjector and is guarded by the injected
 * flag, so it runs once. onCreate fetches the SavedStateHandleHolder when the application allows
 * it, and onDestroy clears the holder if one was fetched.
 */
package com.calnonia.presentation.tips.edit_argument.record_video;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltVideoRecordActivityBase<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
    /**
     * Built on first use by getComponentManager. The volatile modifier lets the double-checked
     * lock publish it safely across threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private SavedStateHandleHolder componentSaver;

    /**
     * Hooking the listener here means injection happens as soon as the context becomes available,
     * not at a later lifecycle step.
     */
    HiltVideoRecordActivityBase() {
        setupContextListener();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The outer check avoids locking once the manager exists. The inner check stops two threads
     * that both saw null from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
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
        // Wraps the superclass factory in the one that DefaultViewModelFactories returns for this
        // activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so any repeated or re-entrant inject()
            // does nothing.
            injected = true;
            ((VideoRecordActivityInjector) generatedComponent()).injectActivity(((TipArgumentVideoRecordActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfApplicable();
    }

    private void injectIfApplicable() {
        // Saver used only when the application implements GeneratedComponentManager; the creation extras are passed
        // only when its isInvalid() returns true.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentSaver = getComponentManager().getSavedStateHandleHolder();
            if (componentSaver.isInvalid()) {
                componentSaver.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because componentSaver is assigned only in onCreate, under the application
        // check. The clear runs after the superclass destroy work.
        if (componentSaver != null) {
            componentSaver.clear();
        }
    }
}
