/*
 * Hilt base class for a view-binding activity. The constructor registers a listener that injects
 * members once the context becomes available. onCreate then fetches the saved-state holder from
 * the lazily built ActivityComponentManager, and onDestroy clears it after the superclass
 * finishes. Injection uses the same manager's generated component, cast to
 * VideoRecordActivityInjector.
 */
package com.calnonia.presentation.chat.video;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoRecordActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {

  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() reach the component at most once per instance.
   */
  private boolean injected = false;

  private void registerOnContextAvailableListener() {
    // Registered from the constructor, so the listener is in place before onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_VideoRecordActivity.this.inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Double-checked: the lock is taken only while the volatile field is still null, and the
          // second check stops two threads from each building a manager.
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
    // Wraps the superclass factory with Hilt's activity factory instead of replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoRecordActivityInjector) generatedComponent()).inject((VideoRecordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The holder is fetched only after super.onCreate has returned.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder activityRetainedComponentManager = savedStateHandleHolder;
    // Null when the application is not a GeneratedComponentManager, because initSavedStateHandleHolder then never
    // assigns it.
    if (activityRetainedComponentManager != null) {
      activityRetainedComponentManager.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    // Only applications implementing GeneratedComponentManager get a holder; otherwise the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder activityRetainedComponentManager = componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = activityRetainedComponentManager;
      // An invalid holder is given the default view-model creation extras; a valid one is kept as
      // it is.
      if (activityRetainedComponentManager.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  Hilt_VideoRecordActivity() {
    registerOnContextAvailableListener();
  }
}
