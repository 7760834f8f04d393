/*
 * Hooks an activity into Hilt injection. The constructor registers a context-available listener,
 * so injectActivity runs before initializeComponentManager. injectActivity casts the lazily built
 * activity component to CreatePollActivityComponent and injects the concrete subclass once. After
 * super.onCreate, the activity takes a SavedStateHandleHolder from the component manager and
 * clears it in onDestroy.
 */
package com.calnonia.presentation.chat.poll;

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

public abstract class Hilt_CreatePollActivity<V extends ViewBinding> extends BaseActivity<V>
    implements GeneratedComponentManager {

  private final Object componentLock = new Object();

  private volatile ActivityComponentManager activityComponent;
  private boolean injected = false;

  private SavedStateHandleHolder componentManager;

  Hilt_CreatePollActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  private void initializeComponentManager() {
    // The holder is fetched only when the application is itself a component manager. Otherwise
    // componentManager stays null, and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getActivityComponent().getSavedStateHandleHolder();
      // An invalid holder is given the default view model creation extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns a generated Hilt component manager
   */
  public final ActivityComponentManager getActivityComponent() {
    // Double-checked locking on a volatile field: once the field is set, the unlocked read skips
    // the lock. The second check stops two threads from each building a manager.
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createActivityComponent();
        }
      }
    }
    return activityComponent;
  }

  /**
   * Returns a newly created Hilt component manager.
   */
  protected ActivityComponentManager createActivityComponent() {return new ActivityComponentManager(this); }

  @Override
  public final Object generatedComponent() {
    return getActivityComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    // Guards against a second injection if the context listener fires again; the flag is never
    // reset.
    if (!injected) {
      injected = true;
      CreatePollActivityComponent injector = ((CreatePollActivityComponent)this.generatedComponent());
      CreatePollActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectActivity(activity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }
}
