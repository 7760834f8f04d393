/*
 * Base JobService that fills JobSchedulerService fields from a lazily created service component
 * manager, injecting before JobService.onCreate so the fields are set before subclass onCreate
 * code that follows super.
 */
package com.calnonia.service;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_JobSchedulerService extends JobService implements GeneratedComponentManager {
  /**
   * Volatile, and created once under componentManagerLock, so concurrent callers get one shared
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // Runs once per instance. The casts require the component to implement
    // JobSchedulerService_GeneratedInjector and this to be a JobSchedulerService.
    if (!injected) {
      injected = true;
      ((JobSchedulerService_GeneratedInjector) generatedComponent())
          .injectJobSchedulerService(((JobSchedulerService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
