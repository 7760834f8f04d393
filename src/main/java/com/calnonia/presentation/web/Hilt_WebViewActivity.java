package com.calnonia.presentation.web;

import base.BaseActivity;

/**
 * Base for WebViewActivity. Injection happens once, when the first context becomes available, so
 * code after super.onCreate can read the fields.
 */
public abstract class Hilt_WebViewActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
    private volatile th.a_2 componentManager;
    private final java.lang.Object componentManagerLock = new java.lang.Object();
    private boolean injected = false;
    private th.g_2 viewModelComponentHolder;

    
    /**
     * The listener must be registered before onCreate, since that is where the context callback is
     * sent.
     */
    Hilt_WebViewActivity() {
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
     * Repeated calls do nothing, so each instance is injected at most once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((WebViewActivity_GeneratedInjector)generatedComponent()).injectWebViewActivity(((WebViewActivity) wh.d_2.a(this)));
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
     * Runs only if the application implements wh.b_2. Otherwise the holder stays null and
     * onDestroy skips it.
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
     * Double-checked locking with a volatile field. The manager is built at most once and
     * published fully constructed.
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
