package com.calnonia.presentation.settings;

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
 * Hilt base activity that injects {@link SettingsActivity} through
 * {@link SettingsActivityComponent}.
 */
public abstract class HiltSettingsActivity
    <V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {

  /**
   * Volatile for the double-checked locking in getComponentManager.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentLifecycle;

  // The boolean to ensure that HiltSettingsActivity#inject() is called once.
  private boolean injected = false;

  // Injection runs as soon as a context becomes available.
  HiltSettingsActivity() {
    super();
    // Registered in the constructor so the listener is in place before any context is delivered.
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

  private void injectOnCreate() {
    // Only when the application holds a generated component; otherwise componentLifecycle stays
    // null and onDestroy skips clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentLifecycle = getComponentManager().getSavedStateHandleHolder();
      // Supplies creation extras only to a holder that reports itself invalid.
      if (componentLifecycle.isInvalid()) {
        componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Provides the hilt component manager to the subclasses. By default it creates the
   * {@link ActivityComponentManager}.
   */
  public final ActivityComponentManager getComponentManager() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /**
   * Creates this component manager. Subclasses can override to provide their own override. This can
   * be used to return a custom component which extends {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity once through the generated component.
   */
  protected void inject() {
    // The flag is set before injecting, so repeated context callbacks inject only once.
    if (!injected) {
      injected = true;
      ((SettingsActivityComponent) generatedComponent())
          .inject((SettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectOnCreate skipped the holder because the application had no generated
    // component.
    if (componentLifecycle != null) {
      componentLifecycle.clear();
    }
  }
}
