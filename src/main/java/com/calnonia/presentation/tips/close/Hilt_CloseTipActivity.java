/*
 * Hooks an activity into Hilt. A listener added in the constructor calls inject once a context is
 * available. inject casts the lazily created ActivityComponentManager's component to
 * CloseTipActivityComponent to fill in the concrete CloseTipActivity. After super.onCreate,
 * setupRetainedState stores the manager's SavedStateHandleHolder, and onDestroy clears it after
 * super.onDestroy. These steps share three pieces of state: the component manager, the holder and
 * the injected flag.
 */
package com.calnonia.presentation.tips.close;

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

public abstract class Hilt_CloseTipActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
    private SavedStateHandleHolder retainedState;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the activity receives its
     * context. Package-private access limits subclasses to this package.
     */
    Hilt_CloseTipActivity() {
        registerContextListener();
    }

    // Injects as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CloseTipActivity.this.inject();
            }
        });
    }

    private void setupRetainedState() {
        // Without a GeneratedComponentManager application, retainedState stays null and onDestroy does nothing with
        // it.
        if (getApplication() instanceof GeneratedComponentManager) {
            // This may be the first componentManager call, in which case the manager is created
            // here.
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.retainedState = holder;
            // The default creation extras are passed on only when holder.isInvalid() is true.
            if (holder.isInvalid()) {
                this.retainedState.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazy creation shared across threads uses a volatile field, a single lock object, and a null
     * check both before and after locking.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which is passed in as its
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes any later call a no-op, so the component injects this activity only once.
        if (!this.injected) {
            this.injected = true;
            ((CloseTipActivityComponent) generatedComponent()).inject((CloseTipActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupRetainedState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear runs after super.onDestroy, once the superclass has finished its own teardown.
        SavedStateHandleHolder retainedState = this.retainedState;
        if (retainedState != null) {
            retainedState.clear();
        }
    }
}
