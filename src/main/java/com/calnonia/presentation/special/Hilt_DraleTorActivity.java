package com.calnonia.presentation.special;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

/**
 * Base of DraleTorActivity. The listener is added in the constructor so injection happens
 * when a context first becomes available.
 */
public abstract class Hilt_DraleTorActivity<V extends v3.a_2> extends BaseActivity<V>
    implements wh.b_2 {
  private g_2 lifecycleComponent;

  private volatile th.a_2 activityComponent;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_DraleTorActivity() {
    super();
    registerContextListener();
  }

  // Injects the activity as soon as it has a context.
  private void registerContextListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  private void initComponentManager() {
    // lifecycleComponent is set only when the application implements wh.b_2. Otherwise it stays
    // null.
    if (getApplication() instanceof wh.b_2) {
      lifecycleComponent = getActivityComponent().b();
      if (lifecycleComponent.b()) {
        lifecycleComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final th.a_2 getActivityComponent() {
    // Double-checked locking on a volatile field. createActivityComponent runs once.
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createActivityComponent();
        }
      }
    }
    return activityComponent;
  }

  protected th.a_2 createActivityComponent() {
    return new th.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before injecting, so a second context callback injects nothing.
      injected = true;
      ((DraleTorActivityComponent) generatedComponent()).injectActivity((DraleTorActivity) wh.d_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initComponentManager skipped setup or onCreate never ran.
    if (lifecycleComponent != null) {
      lifecycleComponent.a();
    }
  }
}
