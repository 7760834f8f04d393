package com.calnonia.presentation.settings.account;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

import wh.b_2;
import wh.d_2;

/**
 * Base for AccountActivity. Injection runs from the context-available callback, and the ViewModel
 * hook runs in onCreate.
 */
public abstract class Hilt_AccountActivity<V extends v3.a_2> extends BaseActivity<V> implements b_2 {
  private volatile th.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is in place before the context becomes
   * available.
   */
  Hilt_AccountActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    }
    );
  }

  private g_2 viewModelLifecycle;

  /**
   * When the application does not implement b_2, nothing here runs and viewModelLifecycle stays
   * null.
   */
  private void initViewModelComponent() {
    if (getApplication() instanceof b_2) {
      viewModelLifecycle = getComponentManager().b();
      if (viewModelLifecycle.b()) {
        viewModelLifecycle.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked locking: the volatile field and the lock ensure only one manager is created.
   */
  public final th.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  /**
   * The flag keeps injection to one run, even if the listener fires again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountActivityComponent) generatedComponent()).inject((AccountActivity) d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate never ran or the application check failed.
    if (viewModelLifecycle != null) {
      viewModelLifecycle.a();
    }
  }
}
