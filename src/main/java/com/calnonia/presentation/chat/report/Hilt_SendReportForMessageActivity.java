package com.calnonia.presentation.chat.report;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract Activity which adds Hilt injection capabilities.
 */
public abstract class Hilt_SendReportForMessageActivity<V extends ViewBinding> extends
  BaseActivity<V> implements GeneratedComponentManager {
  /**
   * Stays null unless the application is a GeneratedComponentManager. onDestroy relies on that.
   */
  private SavedStateHandleHolder retainedComponentManager;
  private volatile ActivityComponentManager componentManager;
  /**
   * Lock for lazy creation of componentManager. The volatile field publishes the result to
   * lock-free readers.
   */
  private final Object componentLock = new Object();
  /**
   * Set before the injector runs, so injection happens at most once per instance.
   */
  private boolean injected = false;

  /**
   * Adds an {@link OnContextAvailableListener} to the activity so that we can inject the activity
   * during this callback.
   */
  Hilt_SendReportForMessageActivity() {
    // Registered in the constructor so inject() runs once a context is available, during
    // super.onCreate.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initRetainedLifecycle() {
    // Without a component-managing application nothing is retained, and onDestroy skips clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      // An invalid holder still needs the default creation extras.
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Lazily creates the component manager with double-checked locking.
   */
  public final ActivityComponentManager getComponentManager() {
    // Checked once without the lock and again inside it, so only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the instance returned by {@link #getComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the activity if it was not already been injected.
   *
   * <p>This is a convenient common injection point that is safe to be called multiple times.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SendReportForMessageActivityInjector) generatedComponent()).inject(
          UnsafeCasts.<SendReportForMessageActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time the context listener has already injected.
    initRetainedLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initRetainedLifecycle skipped setup, so clearing happens only for a holder it
    // obtained.
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }
}
