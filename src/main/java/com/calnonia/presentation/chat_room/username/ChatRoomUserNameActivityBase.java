/*
 * Gives its activity subclass a Dagger Hilt activity component and injects it once a context is
 * available. The constructor registers a listener that calls inject(). inject() casts the
 * component to ChatRoomUserNameActivityInjector and passes this instance in as a
 * ChatRoomUserNameActivity, at most once. A single lazily built component manager backs injection,
 * the view-model factory and the saved-state holder, which onCreate fetches and onDestroy clears.
 */
package com.calnonia.presentation.chat_room.username;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ChatRoomUserNameActivityBase<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {

    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the double-checked locking in getComponentManager never hands another thread a
     * partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set on the first inject() call and never reset, so later context callbacks skip injection.
     */
    private boolean injected = false;

    ChatRoomUserNameActivityBase() {
        // Registering in the constructor puts the listener in place before any lifecycle callback
        // can deliver the context.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Sets up the saved state holder only when the application provides a generated component.
    private void initSavedStateHandleHolder() {
        // When the application does not implement GeneratedComponentManager, savedStateHandleHolder stays null and
        // onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder is given the activity's default view-model creation extras; a
            // valid one keeps what it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids locking once the manager exists; the inner check stops two racing
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Override to provide a different component manager. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through the activity component, with the superclass factory
        // passed along as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before calling the injector, so a nested inject() during injection returns at
            // once.
            injected = true;
            ((ChatRoomUserNameActivityInjector) generatedComponent())
                    .injectActivity((ChatRoomUserNameActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
