/*
 * Base activity that connects ChatRoomAddModeratorActivity to Hilt. The constructor registers a
 * listener, and when a context becomes available the listener injects the activity once, using the
 * component of an ActivityComponentManager created on first request. After super.onCreate, the
 * activity binds a SavedStateHandleHolder, but only when the Application is a
 * GeneratedComponentManager, and fills it with view-model creation extras if it is invalid.
 * onDestroy releases that holder. getDefaultViewModelProviderFactory returns Hilt's activity
 * factory wrapped around the default one.
 */
package com.calnonia.presentation.chat_room.moderators.add;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ChatRoomAddModeratorActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
    /**
     * Volatile, so the lock-free fast path in getComponentManager is sound: a non-null value seen
     * there is a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHolder;
    private boolean injected = false;

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked inside the lock, so concurrent first callers end up sharing one
                // manager instead of each creating their own.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Protected, so a subclass can supply its own manager; getComponentManager still calls it at
     * most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    Hilt_ChatRoomAddModeratorActivity() {
        // The activity has no base context during construction, so injection waits for the
        // context-available callback.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ChatRoomAddModeratorActivity.this.injectActivity();
            }
        });
    }

    protected void injectActivity() {
        // The flag is set before the injector runs, so a repeated context callback cannot inject
        // the activity a second time.
        if (!this.injected) {
            this.injected = true;

            ChatRoomAddModeratorActivityInjector injector = (ChatRoomAddModeratorActivityInjector)this.generatedComponent();
            ChatRoomAddModeratorActivity activity = (ChatRoomAddModeratorActivity)UnsafeCasts.unsafeCast(this);
            injector.injectActivity(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectOnCreate();
    }

    private void injectOnCreate() {
        // If the application is not a GeneratedComponentManager, savedStateHolder stays null;
        // onDestroy's null check covers that case.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHolder.isInvalid()) {
                // Extras are supplied only when the holder reports itself invalid, which avoids
                // overwriting extras it already holds.
                this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt handles the view models it provides, and other requests fall through to the default
        // factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing happens after super.onDestroy, and only when injectOnCreate actually obtained a
        // holder.
        if (this.savedStateHolder != null) {
            this.savedStateHolder.clear();
        }

    }
}
