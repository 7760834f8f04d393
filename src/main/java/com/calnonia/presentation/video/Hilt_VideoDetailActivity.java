package com.calnonia.presentation.video;

import base.BaseActivity;

/**
 * Base for VideoDetailActivity. Fields are injected once, when the activity first gets a context,
 * so subclass code after super.onCreate can use them.
 */
public abstract class Hilt_VideoDetailActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
    private volatile th.a_2 componentManager;
    private final java.lang.Object componentManagerLock = new java.lang.Object();
    private boolean injected = false;
    private th.g_2 viewModelComponentHolder;

    
    /**
     * Registered in the constructor so the listener is in place before onCreate sends the
     * context-available callback.
     */
    Hilt_VideoDetailActivity() {
        super();
        registerContextListener();
    }
    
    @Override
    public final java.lang.Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    protected th.a_2 createComponentManager() {
        return new th.a_2(this);
    }
    
    private void registerContextListener() {
        this.addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(android.content.Context context) {
                inject();
            }
        });
    }
    
    /**
     * The flag turns later calls into no-ops, so fields are injected at most once per instance.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((VideoDetailActivity_GeneratedInjector)generatedComponent()).injectVideoDetailActivity(((VideoDetailActivity) wh.d_2.a(this)));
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
            viewModelComponentHolder.a();
        }
    }
    
    @Override()
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
    
    /**
     * Skipped when the application does not implement wh.b_2. The holder then stays null, which
     * onDestroy checks for.
     */
    private void setupComponent() {
        if (getApplication() instanceof wh.b_2) {
            viewModelComponentHolder = getComponentManager().b();
            if (viewModelComponentHolder.b()) {
                viewModelComponentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    /**
     * Double-checked locking: the volatile field makes other threads see the manager only once it
     * is fully built, and it is created at most once.
     */
    public final th.a_2 getComponentManager() {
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
