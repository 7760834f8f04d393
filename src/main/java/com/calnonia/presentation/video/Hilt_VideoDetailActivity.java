/*
 * Base activity that connects VideoDetailActivity to a Hilt activity component. The constructor
 * registers a listener that injects fields once the context exists, onCreate prepares the
 * ViewModel saved-state holder, and onDestroy clears it. generatedComponent, inject and
 * setupComponent all reach the same lazily built component manager.
 */
package com.calnonia.presentation.video;

import app.analytics.BaseActivity;

public abstract class Hilt_VideoDetailActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Assigned at most once, under componentManagerLock. It is volatile, so a thread that reads a
     * non-null value also sees the fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final java.lang.Object componentManagerLock = new java.lang.Object();
    /**
     * Set before the injector call, so repeated calls to inject return without injecting a second
     * time.
     */
    private boolean injected = false;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelComponentHolder;

    
    Hilt_VideoDetailActivity() {
        super();
        // Registering in the constructor ties injection to the moment the activity's context
        // becomes available.
        registerContextListener();
    }
    
    @Override
    public final java.lang.Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    /**
     * Called only from getComponentManager while it holds the lock, so it runs once per activity.
     * An override here changes the manager that every accessor shares.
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
        // The casts throw ClassCastException unless the component implements
        // VideoDetailActivity_GeneratedInjector and this instance is a VideoDetailActivity.
        if (!injected) {
            injected = true;
            ((VideoDetailActivity_GeneratedInjector)generatedComponent()).injectVideoDetailActivity(((VideoDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
        // Wraps the superclass factory in Hilt's activity factory. ViewModels that Hilt builds
        // come from the component, and all others fall back to the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    /**
     * Skipped when the application does not implement dagger.hilt.internal.GeneratedComponentManager. The holder then stays null, which
     * onDestroy checks for.
     */
    private void setupComponent() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            viewModelComponentHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are replaced only when the holder reports itself invalid. A valid holder
            // keeps what it already has.
            if (viewModelComponentHolder.isInvalid()) {
                viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists. The second check stops two
        // threads that both saw null from each building a manager, so every caller gets the same
        // instance.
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
