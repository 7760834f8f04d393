package com.calnonia.presentation.chat.video;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

/**
 * Base for VideoRecordActivity. The constructor registers the injection listener so it is in place
 * before the activity context becomes available.
 */
public abstract class Hilt_VideoRecordActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {

  private g_2 savedStateHandleHolder;

  private volatile th.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        Hilt_VideoRecordActivity.this.inject();
      }
    });
  }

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

  protected void inject() {
    // Guards against a second injection if the listener fires again.
    if (!injected) {
      injected = true;
      ((VideoRecordActivityInjector) generatedComponent()).inject((VideoRecordActivity) wh.d_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    g_2 activityRetainedComponentManager = savedStateHandleHolder;
    // Null when the application is not a wh.b_2, because initSavedStateHandleHolder then never
    // assigns it.
    if (activityRetainedComponentManager != null) {
      activityRetainedComponentManager.a();
    }
  }

  private void initSavedStateHandleHolder() {
    // Only applications implementing wh.b_2 get a holder; otherwise the field stays null.
    if (getApplication() instanceof wh.b_2) {
      g_2 activityRetainedComponentManager = componentManager().b();
      savedStateHandleHolder = activityRetainedComponentManager;
      if (activityRetainedComponentManager.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  Hilt_VideoRecordActivity() {
    registerOnContextAvailableListener();
  }
}
