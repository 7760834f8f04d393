/*
 * Injects dependencies into an EditArgumentActivity and ties a saved-state holder to the
 * activity's lifecycle. The constructor registers a context-available listener that calls
 * inject(). inject() casts the component of the lazily created ActivityComponentManager to
 * EditArgumentActivityInjector, and the injected flag limits this to one pass. onCreate fetches
 * the SavedStateHandleHolder, and onDestroy clears it if it was fetched.
 */
package com.calnonia.presentation.tips.edit_argument;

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

public abstract class HiltEditArgumentActivityBase<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
    /**
     * Created on first use by getComponentManager. It is volatile so the double-checked lock hands
     * a fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private SavedStateHandleHolder componentSaver;

    /**
     * Registering here, before any lifecycle call, lets injection run as soon as the activity's
     * context becomes available.
     */
    HiltEditArgumentActivityBase() {
        setupContextListener();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The unlocked null check skips the lock after the first creation. The second check inside the
     * lock keeps two racing threads from each building a manager.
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
            // The flag is set before the injector call, so a re-entrant inject() during injection
            // does nothing.
            injected = true;
            ((EditArgumentActivityInjector) generatedComponent()).injectActivity(((EditArgumentActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfApplicable();
    }

    private void injectIfApplicable() {
        // The saver is obtained only when the application implements GeneratedComponentManager; otherwise
        // componentSaver stays null.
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
        if (componentSaver != null) {
            componentSaver.clear();
        }
    }
}
