/*
 * Gives a view-binding BaseActivity field injection from SylaRiaMediaActivityInjector through a
 * lazily built ActivityComponentManager. The constructor registers a context-available listener,
 * which calls injectActivity once the activity's context is ready. onCreate then sets up the
 * SavedStateHandleHolder, and onDestroy clears it. The component manager is published under
 * double-checked locking, while the holder and the injection flag belong to the lifecycle
 * callbacks.
 */
package com.calnonia.presentation.tipsters.new_detail.media;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.analytics.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SylaRiaMediaActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder retainedLifecycle;
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    Hilt_SylaRiaMediaActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // ComponentActivity dispatches this listener inside its own onCreate. Injection is
        // therefore done before the subclass's onCreate body runs and before
        // initRetainedLifecycle.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initRetainedLifecycle() {
        // The holder is set up only when the Application is a component holder. Otherwise
        // retainedLifecycle stays null, and the null check in onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedLifecycle = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports them invalid. A holder that already
            // has extras keeps them.
            if (retainedLifecycle.isInvalid()) {
                retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((SylaRiaMediaActivityInjector) generatedComponent())
                    .injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRetainedLifecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the holder after the base onDestroy has run.
        if (retainedLifecycle != null) {
            retainedLifecycle.clear();
        }
    }
}
