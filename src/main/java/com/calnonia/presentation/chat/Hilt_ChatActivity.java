/*
 * Injects ChatActivity through a Hilt activity component manager that is created lazily. The
 * constructor registers a context listener, so injection runs as soon as the activity has a
 * context, and a flag keeps it to one run. getActivityComponent builds the manager once, with
 * double-checked locking on a volatile field. onCreate takes the saved-state holder when the
 * application is itself a component manager, and onDestroy clears that holder.
 */
package com.calnonia.presentation.chat;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base of ChatActivity. The listener is added in the constructor so injection happens
 * when a context first becomes available.
 */
public abstract class Hilt_ChatActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V>
    implements dagger.hilt.internal.GeneratedComponentManager {
  private SavedStateHandleHolder lifecycleComponent;

  /**
   * Volatile, so the unlocked first check in getActivityComponent sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponent;

  private final Object componentLock = new Object();

  /**
   * Keeps injectActivity to a single injection for this instance, however often it is called.
   */
  private boolean injected = false;

  Hilt_ChatActivity() {
    super();
    registerContextListener();
  }

  // Injects the activity as soon as it has a context.
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initComponentManager() {
    // lifecycleComponent is set only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays
    // null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      lifecycleComponent = getActivityComponent().getSavedStateHandleHolder();
      if (lifecycleComponent.isInvalid()) {
        lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponent() {
    // The outer check skips the lock once the manager exists, and the inner check stops two racing
    // threads from each building one.
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createActivityComponent();
        }
      }
    }
    return activityComponent;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponent() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the activity's own default factory and falls back to it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ChatActivityInjector) generatedComponent()).injectChatActivity((ChatActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so it comes after the context-available callback that does the
    // injection.
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a component manager, because initComponentManager
    // skips the assignment then.
    if (lifecycleComponent != null) {
      lifecycleComponent.clear();
    }
  }
}
