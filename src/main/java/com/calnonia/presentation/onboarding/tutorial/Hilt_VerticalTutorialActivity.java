package com.calnonia.presentation.onboarding.tutorial;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

public abstract class Hilt_VerticalTutorialActivity<V extends v3.a_2> extends BaseActivity<V>
    implements wh.b_2 {

  private volatile th.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private th.g_2 savedStateHandle;

  private boolean injected = false;

  /**
   * The context listener is registered here so that it is in place before any onCreate runs.
   */
  Hilt_VerticalTutorialActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    // ComponentActivity runs this listener inside super.onCreate, so members are injected before
    // subclass onCreate code uses them.
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // When the application does not implement wh.b_2, savedStateHandle stays null and onDestroy
    // skips it.
    if (getApplication() instanceof wh.b_2) {
      savedStateHandle = getComponentManager().b();
      // Creation extras are passed only when savedStateHandle.b() reports true.
      if (savedStateHandle.b()) {
        savedStateHandle.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final th.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. This method can be overridden to change creation behavior. */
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

  /** Creates and injects the generated activity component. */
  protected void inject() {
    // Guards against a second injection if the context listener fires again.
    if (!injected) {
      injected = true;
      ((VerticalTutorialActivityGeneratedInjector) generatedComponent())
          .inject((VerticalTutorialActivity) wh.d_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so injection through the context listener has already
    // happened.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle found no wh.b_2 application.
    if (savedStateHandle != null) {
      savedStateHandle.a();
    }
  }
}
