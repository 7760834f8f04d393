/*
 * Gives NotificationCenterActivity its injected base. A listener registered in the constructor
 * calls inject() once a context exists, and inject() casts the lazily built component to
 * NotificationCenterActivityComponent to set the activity's fields. After super.onCreate,
 * injectIfNeeded keeps the saved state holder from the same component manager so that onDestroy
 * can clear it. The manager is created at most once, under componentLock, and is reused by every
 * later call.
 */
package com.calnonia.presentation.notifications;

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

/**
 * Hilt base class of {@link NotificationCenterActivity}.
 */
public abstract class Hilt_NotificationCenterActivity<V extends ViewBinding> extends BaseActivity<V> implements
        GeneratedComponentManager {
  /**
   * Filled only by injectIfNeeded. It stays null when the application is not a
   * GeneratedComponentManager, which is why onDestroy checks it before clearing.
   */
  private SavedStateHandleHolder retainedComponentManager;
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Raised before injection runs, so inject() does its work at most once per activity instance.
   */
  private boolean injected = false;

  Hilt_NotificationCenterActivity() {
    // Registering here puts the listener in place before the activity's context becomes available.
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Hands the default creation extras to the saved state holder when it has none yet.
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock, so two threads that both saw null end up sharing the single
        // manager built by the first one.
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
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited factory to Hilt's activity factory as its delegate and returns the
    // resulting factory instead.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationCenterActivityComponent) generatedComponent()).inject(UnsafeCasts.<NotificationCenterActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }
}
