package app.di2;

import android.app.Application;

import com.calnonia.app.RalrivioApplication;

import th.e_2;

/**
 * Application superclass that lazily creates the application-level dependency injection
 * component and injects the application with it.
 */
public abstract class RalrivioBaseApplication extends Application implements wh.b_2 {
      /**
       * Makes injectIfNeeded() run the injection at most once per instance, whatever the number of
       * calls.
       */
      private boolean injected = false;
      /**
       * The component is built on the first call to generatedComponent(), not at construction
       * time. It receives this application as its context module.
       */
      private final th.d_2 componentManager =new th.d_2(new e_2()  {
      @Override
      public Object get() {
        return DaggerAppComponent.builder().applicationContextModule(new uh.a_2( RalrivioBaseApplication.this)).build();
      }
  });

  public final th.d_2 getComponentManager() {
    return componentManager;
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so a re-entrant call made during injection returns
    // immediately. If injection throws, the flag stays true and the injection is never retried.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication(((RalrivioApplication) wh.d_2.a(this)));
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
    // Inject first, so the fields are already set when a subclass's onCreate() continues after its
    // super.onCreate() call.
    injectIfNeeded();
    super.onCreate();
  }
}
