package com.calnonia.presentation.premium.users;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

import th.g_2;

import wh.b_2;
import wh.d_2;

/**
 * Base for PremiumManageUsersActivity. Injection is driven by the context-available listener
 * registered in the constructor.
 */
public abstract class Hilt_PremiumManageUsersActivity<V extends v3.a_2> extends BaseActivity<V>
    implements b_2 {
  private g_2 viewModelComponentHolder;

  private volatile th.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PremiumManageUsersActivity() {
    // Registered in the constructor so the listener is in place before any context is delivered.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  private void initComponentHolder() {
    // If the application does not implement b_2, the holder stays null and onDestroy skips it.
    if (getApplication() instanceof b_2) {
      viewModelComponentHolder = getComponentManager().b();
      if (viewModelComponentHolder.b()) {
        viewModelComponentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager, creating it once under componentManagerLock.
   */
  public final th.a_2 getComponentManager() {
    // Double-checked locking on the volatile field, so createComponentManager runs at most once.
    th.a_2 result = componentManager;
    if (result == null) {
      synchronized (componentManagerLock) {
        result = componentManager;
        if (result == null) {
          componentManager = result = createComponentManager();
        }
      }
    }
    return result;
  }

  protected th.a_2 createComponentManager() {
    return new th.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set first, so repeated context callbacks inject only once.
      injected = true;
      ((PremiumManageUsersActivityInjector) generatedComponent()).injectActivity((PremiumManageUsersActivity) d_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when onCreate did not set it up.
    if (viewModelComponentHolder != null) {
      viewModelComponentHolder.a();
    }
  }
}
