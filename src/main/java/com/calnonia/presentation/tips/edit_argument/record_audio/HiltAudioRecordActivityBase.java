/*
 * Injects dependencies into a TipArgumentAudioRecordActivity on top of BaseComposeActivity and
 * ties a saved-state holder to its lifecycle. A listener registered in the constructor calls
 * inject() once the context is available. inject() casts the lazily created component to
 * AudioRecordActivityInjector and runs only once per instance. onCreate fetches the
 * SavedStateHandleHolder, and onDestroy clears it if it was fetched.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio;

import app.analytics.BaseComposeActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAudioRecordActivityBase extends BaseComposeActivity implements GeneratedComponentManager {
    /**
     * Created lazily by getComponentManager. It is volatile so a manager built on one thread is
     * seen fully built by others.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private SavedStateHandleHolder componentSaver;

    /**
     * Registering the listener at construction makes injection run when the context becomes
     * available, without waiting for a later lifecycle call.
     */
    HiltAudioRecordActivityBase() {
        setupContextListener();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Only the first caller that finds the field null while holding the lock creates the manager.
     * Later calls return it without locking.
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
            // The flag is set before the injector call, so a re-entrant inject() does nothing.
            injected = true;
            ((com.calnonia.presentation.tips.edit_argument.record_audio.AudioRecordActivityInjector) generatedComponent()).injectActivity(((TipArgumentAudioRecordActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfApplicable();
    }

    private void injectIfApplicable() {
        // The saver is set up only when the application implements GeneratedComponentManager; otherwise it remains
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentSaver = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid. A holder that is
            // not invalid receives no new extras.
            if (componentSaver.isInvalid()) {
                componentSaver.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the holder only after the superclass has finished its own destroy work.
        if (componentSaver != null) {
            componentSaver.clear();
        }
    }
}
