package com.calnonia.presentation.tips.edit_argument;

import base.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

/**
 * Base for EditArgumentActivity: creates the component manager lazily and injects once a context
 * is available.
 */
public abstract class HiltEditArgumentActivityBase<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
    private volatile th.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private g_2 componentSaver;

    HiltEditArgumentActivityBase() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available during onCreate.
        setupContextListener();
    }

    protected th.a_2 createComponentManager() {
        return new th.a_2(this);
    }

    public final th.a_2 getComponentManager() {
        // Double-checked locking on a volatile field, so at most one manager is created even under
        // concurrent calls.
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
        return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so repeated context callbacks inject only once.
            injected = true;
            ((EditArgumentActivityInjector) generatedComponent()).injectActivity(((EditArgumentActivity) wh.d_2.a(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfApplicable();
    }

    private void injectIfApplicable() {
        // The saver is obtained only when the application implements wh.b_2; otherwise
        // componentSaver stays null.
        if (getApplication() instanceof wh.b_2) {
            componentSaver = getComponentManager().b();
            if (componentSaver.b()) {
                componentSaver.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the saver, so the guard avoids a NullPointerException.
        if (componentSaver != null) {
            componentSaver.a();
        }
    }
}
