/*
 * Base class that injects the profile activity through Hilt's activity component and routes its
 * view-model creation through Hilt's factory. The constructor registers a context-available
 * listener whose callback calls inject(). inject() casts the lazily built component to
 * ChatRoomProfileActivityComponent and passes it this activity. In onCreate, when the application
 * is itself a component manager, the activity takes the SavedStateHandleHolder from the same
 * component manager and primes it. onDestroy releases that holder.
 */
package com.calnonia.presentation.chat_room.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatRoomProfileRalrivioActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
    private SavedStateHandleHolder savedComponentManager;

    /**
     * volatile so that the double-checked read in componentManager() sees a fully constructed
     * manager on any thread.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so the component injects this instance at most once.
     */
    private boolean injected = false;

    Hilt_ChatRoomProfileRalrivioActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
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

    private void initializeSavedState() {
        // When the application is not a GeneratedComponentManager, savedComponentManager stays null and onDestroy
        // skips its cleanup.
        boolean shouldCreate = getApplication() instanceof GeneratedComponentManager;
        if (shouldCreate) {
            // componentManager() builds the manager here if injection has not already done so.
            savedComponentManager = componentManager().getSavedStateHandleHolder();
            // Creation extras are passed only when isInvalid() is true.
            if (savedComponentManager.isInvalid()) {
                savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked read skips the lock once the manager is set. The second check under the
        // lock stops two racing threads from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Overridable factory for the manager. componentManager() calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory in as the fallback, so view models that Hilt does not
        // handle are still created the default way.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call is a no-op. An injection that
            // throws is not retried by a later call.
            injected = true;
            ChatRoomProfileActivityComponent component = ((ChatRoomProfileActivityComponent) generatedComponent());
            ChatRoomProfileRalrivioActivity unsafeCasted = (ChatRoomProfileRalrivioActivity) UnsafeCasts.unsafeCast(this);
            component.injectActivity(unsafeCasted);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeSavedState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs after super.onDestroy, and only for a holder that onCreate actually
        // obtained.
        if (savedComponentManager != null) {
            savedComponentManager.clear();
        }
    }
}
