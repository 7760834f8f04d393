package com.calnonia.presentation.chat_room.banned;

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

/**
 * Base for ChatRoomProfileBannedActivity. Injection runs from a context-available listener, and
 * the holder from componentManager().getSavedStateHandleHolder() is cleared in onDestroy.
 */
public abstract class Hilt_ChatRoomProfileBannedActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_ChatRoomProfileBannedActivity() {
    super();
    // Registered in the constructor so the listener exists before the context becomes available.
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, since the holder is then never fetched.
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    // The holder is stored whenever the application is a GeneratedComponentManager, even if isInvalid() returns false. setExtras()
    // runs only when isInvalid() is true.
    if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Injects the dependencies.
   */
  protected void inject() {
    // The listener may fire more than once. The flag keeps injection to the first call.
    if (!injected) {
      injected = true;
      ((ChatRoomProfileBannedActivityInjector) generatedComponent()).inject((ChatRoomProfileBannedActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Provides the component manager which is used to create the activity component.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   * <p>
   * Subclasses can override this method to provide their own logic.
   */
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
}
