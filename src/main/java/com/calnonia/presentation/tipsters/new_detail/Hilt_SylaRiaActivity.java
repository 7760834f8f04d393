/*
 * Adds Hilt injection and SavedStateHandle support to a ViewBinding activity. The constructor
 * registers a context-available listener that calls injectIfNeeded. That method casts the
 * component of the lazily created ActivityComponentManager to SylaRiaActivityInjector and injects
 * the concrete SylaRiaActivity. onCreate then fetches the manager's SavedStateHandleHolder, and
 * onDestroy clears it.
 */
package com.calnonia.presentation.tipsters.new_detail;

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

public abstract class Hilt_SylaRiaActivity <V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
  private SavedStateHandleHolder viewModelHolder;

  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  Hilt_SylaRiaActivity() {
    registerContextListener();
  }

  // Injects once a context becomes available to the activity.
  private void registerContextListener() {
    // Registered in the constructor so it exists before any context arrives. The injected flag
    // keeps repeated notifications from injecting twice.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  private void initializeSavedStateHolder() {
    // Only possible when the application itself provides the Hilt components.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Otherwise viewModelHolder stays null, which is why onDestroy checks for null before
      // clearing.
      viewModelHolder = componentManager().getSavedStateHandleHolder();

      // An invalid holder is given this activity's default creation extras.
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManagerCache == null) {
      // The lock is entered only while the cache is empty. The volatile read lets later callers
      // skip it.
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SylaRiaActivityInjector) generatedComponent()).injectSylaRiaActivity((SylaRiaActivity) UnsafeCasts.<SylaRiaActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing follows super.onDestroy(), and only when onCreate obtained a holder.
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }
}
