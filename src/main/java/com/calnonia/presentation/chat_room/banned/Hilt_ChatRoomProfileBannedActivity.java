package com.calnonia.presentation.chat_room.banned;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

/**
 * Base for ChatRoomProfileBannedActivity. Injection runs from a context-available listener, and
 * the holder from componentManager().b() is cleared in onDestroy.
 */
public abstract class Hilt_ChatRoomProfileBannedActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
  private volatile th.a_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  private g_2 savedStateHandleHolder;

  Hilt_ChatRoomProfileBannedActivity() {
    super();
    // Registered in the constructor so the listener exists before the context becomes available.
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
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
    // Null when the application is not a wh.b_2, since the holder is then never fetched.
    g_2 holder = savedStateHandleHolder;
    if (holder != null) {
      holder.a();
    }
  }

  private void initSavedStateHandleHolder() {
    // The holder is stored whenever the application is a wh.b_2, even if b() returns false. c()
    // runs only when b() is true.
    if (getApplication() instanceof wh.b_2 && (savedStateHandleHolder = componentManager().b()).b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Injects the dependencies.
   */
  protected void inject() {
    // The listener may fire more than once. The flag keeps injection to the first call.
    if (!injected) {
      injected = true;
      ((ChatRoomProfileBannedActivityInjector) generatedComponent()).inject((ChatRoomProfileBannedActivity) wh.d_2.a(this));
    }
  }

  /**
   * Provides the component manager which is used to create the activity component.
   */
  public final th.a_2 componentManager() {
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
  protected th.a_2 createComponentManager() {
    return new th.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
