package com.calnonia.presentation.login;

import app.analytics.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for RecoverPasswordActivity only: injectActivity casts this to that type, so any other
 * subclass fails the cast.
 */
public abstract class RecoverPasswordActivityBase<V extends v3.a_2> extends BaseActivity<V>
    implements wh.b_2 {

  private volatile th.a_2 activityComponent;

  private final Object componentLock = new Object();

  private th.g_2 savedStateHandleHolder;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  RecoverPasswordActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    // Injection is tied to the context-available callback rather than to onCreate, so fields are
    // set as soon as a context exists.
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
    // The volatile field plus the lock ensure only one manager is ever created and that other
    // threads see it fully built.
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
    // Runs after super.onCreate so creation extras are ready. It is skipped unless the application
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
    // Stays null when the application does not implement wh.b_2.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  /**
   * Injects the activity from the generated component, only once.
   */
  protected void injectActivity() {
    if (!injected) {
      // Set before injecting, so a failed injection is not retried.
      injected = true;
      RecoverPasswordActivityComponent c = (RecoverPasswordActivityComponent) generatedComponent();
      RecoverPasswordActivity activity = (RecoverPasswordActivity) wh.d_2.a(this);
      c.injectRecoverPasswordActivity(activity);
    }
  }
}
