/*
 * Base activity that connects ChatRoomProfileModeratorsActivity to Hilt. The constructor registers
 * a context-available listener, and that listener injects the activity once through the component
 * of a lazily created ActivityComponentManager. In onCreate, if the Application is a
 * GeneratedComponentManager, the activity fetches a SavedStateHandleHolder and gives it the
 * default view-model creation extras when the holder is invalid. onDestroy clears that holder.
 * View models are built through Hilt's activity factory, which wraps the default factory.
 */
package com.calnonia.presentation.chat_room.moderators;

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

public abstract class Hilt_ChatRoomProfileModeratorsActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked first null check in getComponentManager sees a fully built manager
     * once another thread has published it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHolder;

    private boolean injected;

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // A second check under the lock keeps two threads that both saw null from creating
                // two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    Hilt_ChatRoomProfileModeratorsActivity() {
        this.injected = false;
        // Injection is left to the context-available callback, because the activity has no base
        // context while it is being constructed.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ChatRoomProfileModeratorsActivity.this.injectActivity();
            }
        });
    }

    protected void injectActivity() {
        // The flag limits injection to at most one call, even if the context callback fires again.
        if (!this.injected) {
            this.injected = true;
            ((ChatRoomProfileModeratorsActivityInjector)this.generatedComponent()).injectActivity((ChatRoomProfileModeratorsActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectOnCreate();
    }

    private void injectOnCreate() {
        // If the application is not a GeneratedComponentManager, no holder is fetched, so
        // savedStateHolder stays null and onDestroy skips clearing it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHolder.isInvalid()) {
                this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models Hilt knows about and hands every other request to
        // the wrapped default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHolder != null) {
            this.savedStateHolder.clear();
        }

    }
}
