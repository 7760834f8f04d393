package com.calnonia.presentation.in_app;

import app.analytics.BaseComposeActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for InAppActivity only: injectActivity casts this to that type, so any other subclass fails
 * the cast.
 */
public abstract class InAppActivityBase extends BaseComposeActivity
    implements dagger.hilt.internal.GeneratedComponentManager {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponent;

  private final Object componentLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  InAppActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    // Injection is tied to the context-available callback rather than to onCreate, so fields are
    // set once a context exists.
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  private void initSavedStateHandle() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Provides the component manager which is used to create the activity component.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The volatile field plus the lock ensure exactly one manager is built and then seen whole by
    // every thread.
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createComponentManager();
        }
      }
    }
    return activityComponent;
  }

  /**
   * Creates the component manager which is used to create the activity component. This can be
   * overridden to create a custom component manager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Injects the activity from the generated component, only once.
   */
  protected void injectActivity() {
    if (!injected) {
      // Set first, so an injection that throws is not repeated on a later callback.
      injected = true;
      InAppActivityComponent c = (InAppActivityComponent) generatedComponent();
      InAppActivity activity = (InAppActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      c.injectInAppActivity(activity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise the
    // holder stays null.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application does not implement dagger.hilt.internal.GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
