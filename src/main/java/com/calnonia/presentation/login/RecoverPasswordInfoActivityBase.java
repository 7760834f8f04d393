package com.calnonia.presentation.login;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for RecoverPasswordInfoActivity only: injectActivity casts this to that type, so any other
 * subclass fails the cast.
 */
public abstract class RecoverPasswordInfoActivityBase<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V>
    implements dagger.hilt.internal.GeneratedComponentManager {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponent;

  private final Object componentLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  RecoverPasswordInfoActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    // Injection is tied to the context-available callback rather than to onCreate, so fields are
    // set as soon as a context exists.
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
    // Double-checked locking: the volatile field lets other threads see a fully built manager, and
    // the lock ensures only one is created.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so creation extras are ready. It is skipped unless the application
    // implements dagger.hilt.internal.GeneratedComponentManager.
    initSavedStateHandle();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application does not implement dagger.hilt.internal.GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Injects the activity from the generated component, only once.
   */
  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so an injection that throws is not retried.
      injected = true;
      RecoverPasswordInfoActivityComponent c = (RecoverPasswordInfoActivityComponent) generatedComponent();
      RecoverPasswordInfoActivity activity = (RecoverPasswordInfoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      c.injectRecoverPasswordInfoActivity(activity);
    }
  }
}
