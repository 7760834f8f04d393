/*
 * Adds Hilt injection to a BaseActivity subclass for PremiumPurchaseActivity. The constructor
 * registers a context-available listener, and that listener runs inject, which gets the component
 * from a lazily built ActivityComponentManager and casts it to PremiumPurchaseActivityComponent.
 * onCreate then links a SavedStateHandleHolder from the manager, and onDestroy clears it. View
 * models are created through Hilt's activity factory.
 */
package com.calnonia.presentation.premium.purchase;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.analytics.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PremiumPurchaseActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager<Object> {

    /**
     * Taken from the component manager in setUpHelper. It stays null when the application is not a
     * GeneratedComponentManager, which onDestroy checks.
     */
    private SavedStateHandleHolder componentManagerHelper;

    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The constructor is package-private, so only classes in this package can extend it.
     * Registering here ensures the listener exists before any context is delivered.
     */
    Hilt_PremiumPurchaseActivity() {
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

    private void setUpHelper() {
        // Skipped unless the application itself implements GeneratedComponentManager, which leaves
        // the holder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManagerHelper = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default view model creation extras, from which
            // saved-state handles are built.
            if (componentManagerHelper.isInvalid()) {
                componentManagerHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            // Double-checked locking on a volatile field gives one manager per activity without
            // locking on every call.
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override()
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The guard makes a repeated context callback or direct call a no-op after the first
        // injection.
        if (!injected) {
            injected = true;
            ((PremiumPurchaseActivityComponent)generatedComponent()).inject((PremiumPurchaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override()
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the holder is set up, so the holder is linked only after base
        // creation.
        super.onCreate(savedInstanceState);
        setUpHelper();
    }

    @Override()
    protected void onDestroy() {
        super.onDestroy();

        if (componentManagerHelper != null) {
            // Cleared after super.onDestroy, and only when setUpHelper actually set it.
            componentManagerHelper.clear();
        }
    }
}
