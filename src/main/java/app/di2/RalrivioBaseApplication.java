/*
 * Builds the application's dependency injection component on first request and fills the
 * application's injected fields from it during onCreate. injectIfNeeded asks generatedComponent
 * for the component, which the component manager obtains from the supplier below.
 */
package app.di2;

import android.app.Application;

import com.calnonia.app.RalrivioApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Application superclass that lazily creates the application-level dependency injection
 * component and injects the application with it.
 */
public abstract class RalrivioBaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
      private boolean injected = false;
      private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =new dagger.hilt.android.internal.managers.ApplicationComponentManager(new ComponentSupplier()  {
      @Override
      public Object get() {
        // The supplier builds DaggerAppComponent with an ApplicationContextModule that wraps this
        // application, so this application is the context that module is given.
        return DaggerAppComponent.builder().applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule( RalrivioBaseApplication.this)).build();
      }
  });

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call does nothing, even one made while
      // injection is still running.
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication(((RalrivioApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Entry point to the generated application component.
   */
    @Override
    public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

    @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so the injected fields are already set when it runs.
    injectIfNeeded();
    super.onCreate();
  }
}
