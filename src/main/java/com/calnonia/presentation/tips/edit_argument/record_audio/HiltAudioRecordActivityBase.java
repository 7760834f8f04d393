package com.calnonia.presentation.tips.edit_argument.record_audio;

import app.analytics.BaseComposeActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

/**
 * Base for TipArgumentAudioRecordActivity: lazy component manager and single injection once a
 * context is available.
 */
public abstract class HiltAudioRecordActivityBase extends BaseComposeActivity implements wh.b_2 {
    private volatile th.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private g_2 componentSaver;

    HiltAudioRecordActivityBase() {
        // Listener added in the constructor so it exists before onCreate makes the context
        // available.
        setupContextListener();
    }

    protected th.a_2 createComponentManager() {
        return new th.a_2(this);
    }

    public final th.a_2 getComponentManager() {
        // Double-checked locking; the volatile field makes the created manager visible to all
        // threads.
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
            // Flag set before the call so later context callbacks skip injection.
            injected = true;
            ((com.calnonia.presentation.tips.edit_argument.record_audio.AudioRecordActivityInjector) generatedComponent()).injectActivity(((TipArgumentAudioRecordActivity) wh.d_2.a(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfApplicable();
    }

    private void injectIfApplicable() {
        // The saver is set up only when the application implements wh.b_2; otherwise it remains
        // null.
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
        // Null whenever onCreate did not obtain a saver.
        if (componentSaver != null) {
            componentSaver.a();
        }
    }
}
