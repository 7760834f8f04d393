package com.calnonia.presentation.login;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for LoginActivity only: injectActivity casts this to that type, so any other subclass fails
 * the cast.
 */
public abstract class LoginActivityBase<V extends v3.a_2> extends BaseActivity<V>
    implements wh.b_2 {

  private volatile th.a_2 activityComponent;

  private final Object componentLock = new Object();

  private th.g_2 savedStateHandleHolder;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  LoginActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    // Injection is tied to the context-available callback rather than to onCreate, so fields are
    // set once a context exists.
    addOnContextAvailableListener(
        new g.b_2() {
          @Override
          public void a(Context context) {
            injectActivity();
          }
        });
  }

  private void initSavedStateHandle() {
    if (getApplication() instanceof wh.b_2) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Provides the component manager which is used to create the activity component.
   */
  public final th.a_2 componentManager() {
    // Double-checked locking on a volatile field: exactly one manager is created and then seen
    // fully built by every thread.
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createComponentManager();
        }
      }
    }
    return activityComponent;
  }

  /**
   * Creates the component manager which is used to create the activity component. This can be
   * overridden to create a custom component manager.
   */
  protected th.a_2 createComponentManager() {
    return new th.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so creation extras exist. It is skipped unless the application
    // implements wh.b_2.
    initSavedStateHandle();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application does not implement wh.b_2.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  /**
   * Injects the activity from the generated component, only once.
   */
  protected void injectActivity() {
    if (!injected) {
      // Set first, so an injection that throws is not repeated.
      injected = true;
      LoginActivityComponent c = (LoginActivityComponent) generatedComponent();
      LoginActivity activity = (LoginActivity) wh.d_2.a(this);
      c.injectLoginActivity(activity);
    }
  }
}
