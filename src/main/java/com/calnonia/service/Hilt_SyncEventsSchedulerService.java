/*
 * Base JobService that injects SyncEventsSchedulerService fields from a lazily built service
 * component manager, before JobService.onCreate, so subclass onCreate code after its super call
 * sees them set.
 */
package com.calnonia.service;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SyncEventsSchedulerService extends JobService implements
    GeneratedComponentManager {
  /**
   * Volatile and assigned once under componentManagerLock, so all callers of componentManager
   * share one manager.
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
    // The flag keeps injection to once. The casts need the component to implement
    // SyncEventsSchedulerService_GeneratedInjector and this to be a SyncEventsSchedulerService.
    if (!injected) {
      injected = true;
      ((SyncEventsSchedulerService_GeneratedInjector) generatedComponent())
          .injectSyncEventsSchedulerService(((SyncEventsSchedulerService) UnsafeCasts.unsafeCast(this)));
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
