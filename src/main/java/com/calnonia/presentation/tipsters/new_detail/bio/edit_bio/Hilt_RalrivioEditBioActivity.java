/*
 * Base for RalrivioEditBioActivity that connects Hilt field injection and saved-state handling to
 * the activity lifecycle. A context-available listener registered in the constructor calls inject.
 * inject casts the lazily built component to RalrivioEditBioActivityInjector and fills the
 * subclass's fields once. After super.onCreate, the SavedStateHandleHolder is taken from the
 * component manager and primed when invalid, and onDestroy clears it. The default ViewModel
 * factory is wrapped for Hilt ViewModels.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RalrivioEditBioActivity<V extends ViewBinding>
        extends BaseActivity<V> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so the unlocked check in componentManager() never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set on the first inject() call; later calls skip injection entirely.
     */
    private boolean injected = false;

    /**
     * Package-private; registering the listener here means injection runs when the context first
     * becomes available, before the subclass's onCreate code after super.onCreate.
     */
    Hilt_RalrivioEditBioActivity() {
        initOnContextAvailableListener();
    }

    private void initOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void setupSavedStateHandle() {
        // When the Application is not a component manager, setup is skipped and the holder remains
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default ViewModel creation extras; a valid one
            // keeps its existing state.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazily creates the manager once under componentManagerLock; subclasses can change what is
     * created by overriding createComponentManager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((RalrivioEditBioActivityInjector) generatedComponent())
                    .inject((RalrivioEditBioActivity) UnsafeCasts.<RalrivioEditBioActivity>unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder may be null when the Application check failed, so it is cleared only if
        // present.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
