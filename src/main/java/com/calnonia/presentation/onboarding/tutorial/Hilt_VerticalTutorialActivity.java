/*
 * Hooks the tutorial activity into Hilt. The constructor registers a context listener whose
 * inject() call passes the activity to the generated injector, using a component from a lazily
 * created ActivityComponentManager. onCreate binds the saved-state holder that Hilt view models
 * read, and onDestroy clears it. The view-model factory override routes view-model creation
 * through Hilt.
 */
package com.calnonia.presentation.onboarding.tutorial;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

public abstract class Hilt_VerticalTutorialActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V>
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile so that the double-checked read in getComponentManager never sees a partly built
   * manager from another thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandle;

  /**
   * One-shot guard, read and written only by inject.
   */
  private boolean injected = false;

  Hilt_VerticalTutorialActivity() {
    super();
    // Registered in the constructor, so inject runs from the context-available callback and no
    // subclass has to call it.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // When the application does not implement dagger.hilt.internal.GeneratedComponentManager, savedStateHandle stays null and onDestroy
    // skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandle = getComponentManager().getSavedStateHandleHolder();
      // Creation extras are passed only when savedStateHandle.isInvalid() reports true.
      if (savedStateHandle.isInvalid()) {
        savedStateHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The first check skips the lock once the manager exists. The second check, made under the
    // lock, stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. This method can be overridden to change creation behavior. */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Creates and injects the generated activity component. */
  protected void inject() {
    if (!injected) {
      // The flag is set before the cast and the injector call, so if either throws, the instance
      // stays marked injected and later calls do not retry.
      injected = true;
      ((VerticalTutorialActivityGeneratedInjector) generatedComponent())
          .inject((VerticalTutorialActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle found no dagger.hilt.internal.GeneratedComponentManager application.
    if (savedStateHandle != null) {
      savedStateHandle.clear();
    }
  }
}
