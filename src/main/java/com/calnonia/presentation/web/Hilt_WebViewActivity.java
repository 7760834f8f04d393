/*
 * Base activity that connects WebViewActivity to a Hilt activity component. A listener added in
 * the constructor injects fields when the context becomes available, onCreate sets up the
 * ViewModel saved-state holder, and onDestroy clears it. One lazily created component manager is
 * shared by generatedComponent, inject and setupComponent.
 */
package com.calnonia.presentation.web;

import app.analytics.BaseActivity;

public abstract class Hilt_WebViewActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Written once, inside the lock in getComponentManager. Marking it volatile makes a non-null
     * read see a completely constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final java.lang.Object componentManagerLock = new java.lang.Object();
    /**
     * Flipped before injecting, so any later inject call does nothing.
     */
    private boolean injected = false;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelComponentHolder;

    
    Hilt_WebViewActivity() {
        super();
        // Injection is bound to context availability from construction onward.
        registerContextListener();
    }
    
    @Override
    public final java.lang.Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    /**
     * Reached only through getComponentManager under componentManagerLock, so it runs once per
     * activity, and overriding it changes the manager every accessor uses.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
    
    private void registerContextListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(android.content.Context context) {
                inject();
            }
        });
    }
    
    protected void inject() {
        // Fails with ClassCastException if the component does not implement
        // WebViewActivity_GeneratedInjector or this is not a WebViewActivity.
        if (!injected) {
            injected = true;
            ((WebViewActivity_GeneratedInjector)generatedComponent()).injectWebViewActivity(((WebViewActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
    
    
    @Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }
    
    @Override()
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentHolder != null) {
            viewModelComponentHolder.clear();
        }
    }
    
    @Override()
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory: Hilt-built ViewModels come from
        // the component, and the rest use the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    /**
     * Runs only if the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise the holder stays null and
     * onDestroy skips it.
     */
    private void setupComponent() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            viewModelComponentHolder = getComponentManager().getSavedStateHandleHolder();
            // New creation extras are set only when the holder is invalid. Otherwise its current
            // state is kept.
            if (viewModelComponentHolder.isInvalid()) {
                viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check avoids locking after creation, and the inner one
        // keeps two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
